package a4;

/**
 * Delivers an event to the handlers subscribed to its type.
 */
public interface d_2 {
    void post(a_2<?> event);
}
