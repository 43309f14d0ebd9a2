package sizing;

/**
 * A width and a height; two specs with the same pair are equal.
 */
public final class SizeSpec {

    private final int width;
    private final int height;

    public SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeSpec)) {
            return false;
        }
        SizeSpec other = (SizeSpec) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    /**
     * For example "320x50".
     */
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
