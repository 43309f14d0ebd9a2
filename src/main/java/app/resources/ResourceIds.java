/*
 * Holds four int constants that a static initializer assigns once, when the class is first loaded.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;
    public static final int fourthId;

    static {
        firstId = 0x7F120006;
        secondId = 0x7F1201AD;
        thirdId = 0x7F1201B9;
        fourthId = 0x7F1201BA;
    }
}
