package a4;

/**
 * Receives the events of the type it subscribed to.
 */
public interface b_2<T> {
    void a(a_2<? extends T> event);
}
