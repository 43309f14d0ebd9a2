/*
 * Checks that AdSize takes its width, height, equality, hash code and "WxH" text from the SizeSpec
 * it wraps, using the named size constants.
 */
package ads;

import static org.junit.Assert.*;

import org.junit.Test;

import sizing.SizeSpec;

public class AdSizeTest {

    @Test
    public void sizesEqualityHashAndTextComeFromSizeSpec() {
        AdSize size = new AdSize(new SizeSpec(300, 250));
        assertEquals(300, AdSize.MEDIUM_RECTANGLE.getWidth());
        assertEquals(250, AdSize.MEDIUM_RECTANGLE.getHeight());
        assertEquals(AdSize.MEDIUM_RECTANGLE, size);
        assertEquals(AdSize.MEDIUM_RECTANGLE.hashCode(), size.hashCode());
        assertNotEquals(AdSize.LEADERBOARD, size);
        // Equality holds between AdSizes only: a bare SizeSpec with the same pair is not equal.
        assertNotEquals(size, new SizeSpec(300, 250));
        assertEquals("728x90", AdSize.LEADERBOARD.toString());
        assertEquals("320x50", AdSize.BANNER.toString());
        assertEquals("320x100", AdSize.LARGE_BANNER.toString());
    }
}
