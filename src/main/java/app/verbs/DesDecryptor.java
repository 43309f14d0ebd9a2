/*
 * Decrypts triple-DES CBC data with a key derived from a list of integers held by one shared
 * instance. setKeyFromCodes must run first, or decrypt fails on the null key. It joins the codes
 * into a text password, and decrypt hashes that password with MD5 to build the cipher key, then
 * returns the plaintext decoded as UTF-8.
 */
package app.verbs;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesDecryptor {

    String key;

    public static DesDecryptor getInstance() {
        return INSTANCE;
    }

    private static final DesDecryptor INSTANCE = new DesDecryptor();

    private DesDecryptor() {
    }

    /**
     * Writes each code followed by a tab, e.g. [3, 14] gives 3, tab, 14, tab; an empty list gives
     * an empty string.
     */
    private String joinWithTabs(ArrayList<Integer> codes) {

        String response = "";

        ArrayList<String> texts = new ArrayList<String>();
        for (Integer i : codes) {
            texts.add(String.valueOf(i));
        }

        for (String s : texts) {
            response += s + "\t";
        }

        return response;

    }

    public String decrypt(byte[] encryptedData) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        MessageDigest digester = MessageDigest.getInstance("md5");
        byte[] digestOfPassword = digester.digest(key.getBytes("utf-8"));
        // The MD5 digest is 16 bytes, so copyOf pads to 24 with zeros that the loop below
        // overwrites, giving a key laid out as K1 K2 K1.
        byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);

        // The last 8 key bytes repeat the first 8.
        int j = 16;
        for (int i = 0; i < 8; i++) {
            keyBytes[j] = keyBytes[i];
            j++;
        }

        SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");

        IvParameterSpec iv = new IvParameterSpec(new byte[8]); // CBC mode

        Cipher decipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        decipher.init(Cipher.DECRYPT_MODE, key, iv);

        // Throws BadPaddingException when the key or the data does not produce valid PKCS5
        // padding.
        byte[] plainTextArray = decipher.doFinal(encryptedData);

        return new String(plainTextArray, "UTF-8");
    }

    public void setKeyFromCodes(ArrayList<Integer> tabDesKeys) {
        key = joinWithTabs(tabDesKeys);
    }

}
