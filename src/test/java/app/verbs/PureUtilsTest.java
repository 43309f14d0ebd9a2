/*
 * Checks two pure helpers with no Android runtime: the all-zero test on int arrays, and the DES
 * decryptor against a value taken from the shipped data. A wrong key is expected to throw rather
 * than return text.
 */
package app.verbs;

import static org.junit.Assert.*;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class PureUtilsTest {

    @Test
    public void isAllZero() {
        assertTrue(ArrayUtils.isAllZero(new int[]{0, 0, 0}));
        assertFalse(ArrayUtils.isAllZero(new int[]{0, 3, 0}));
        // An empty array yields false, so a true result needs at least one element and no nonzero
        // element.
        assertFalse(ArrayUtils.isAllZero(new int[0]));
    }

    @Test
    public void desDecryptorReadsShippedDataWrongKeyFails() throws Exception {
        DesDecryptor des = DesDecryptor.getInstance();
        // parler, type 4, "tu" in frverbs.sql; key codes as MainActivity sets them.
        byte[] parles = Base64.getDecoder().decode("ZnGHnbgZ6eE=");
        des.setKeyFromCodes(new ArrayList<>(Arrays.asList(234, 43, 67, 7872, 74, 934, 894, 754, 854, 7658, 876, 278, 1478, 325, 756)));
        assertEquals("parles", des.decrypt(parles));

        des.setKeyFromCodes(new ArrayList<>(Arrays.asList(1, 2, 3)));
        assertThrows(GeneralSecurityException.class, () -> des.decrypt(parles));
    }
}
