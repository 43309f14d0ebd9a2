package a4;

/**
 * An event posted on the bus. Subscribers are found by its type.
 */
public class a_2<T> {

    private final Class<T> type;

    public a_2(Class<T> type) {
        this.type = type;
    }

    public Class<T> b() {
        return type;
    }
}
