/*
 * Two string helpers. xorDecode XORs a string's bytes with a key chosen by position. aesDecrypt
 * Base64-decodes its input and decrypts it with AES, using the bytes of the given key. aesDecrypt
 * builds its cipher transformation with xorDecode on first use and caches it in the static field.
 */
package util.crypto;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static String transformation;

    // XOR key as long as the input; only indices 4 to 6 are non-zero
    public static String xorDecode(String str) {
        int length = str.length();
        int[] keys = new int[length];
        // keys has one slot per character, so an input shorter than 7 characters throws
        // ArrayIndexOutOfBoundsException here.
        keys[4] = 6;
        keys[5] = 1;
        keys[6] = 1;
        return new String(xor(str.getBytes(), keys, length));
    }

    private static byte[] xor(byte[] buffer, int[] keys, int keySize) {
        if (buffer != null && buffer.length != 0 && keySize != 0) {
            byte[] result = new byte[buffer.length];
            for (int i = 0; i < buffer.length; i++) {
                // Byte i uses keys[i % keySize]. When there are more bytes than characters, as
                // with multi-byte characters, the key wraps back to the start. Null or empty
                // input, or keySize 0, returns the buffer unchanged.
                result[i] = (byte) (buffer[i] ^ keys[i % keySize]);
            }
            return result;
        }
        return buffer;
    }

    @Deprecated
    public static String aesDecrypt(String source, String key) {

        if (TextUtils.isEmpty(source)) {
            return null;
        }

        try {

            byte[] buf = Base64.decode(source, Base64.DEFAULT);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            // Computed once and kept in the static field; concurrent first calls may each compute
            // it.
            if (TextUtils.isEmpty(transformation)) {
                transformation = xorDecode("AES/CBC/PKCS5Padding");
            }
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher.doFinal(buf);
            return new String(decrypted);

        } catch (Exception e) {
            // Any failure, such as bad Base64, a key the cipher rejects or a null key, prints the
            // stack trace and returns null.
            e.printStackTrace();
            return null;
        }

    }
}
