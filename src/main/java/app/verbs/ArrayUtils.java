/*
 * Reports whether an int array holds only zeros; an empty array yields false.
 */
package app.verbs;

public class ArrayUtils {

    public static boolean isAllZero(int array[]) {
        if (array.length < 1) return false;

        for (int i : array) {
            if (i != 0)
                return false;
        }
        return true;
    }

}
