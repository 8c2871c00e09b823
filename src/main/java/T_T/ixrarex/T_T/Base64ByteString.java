package T_T.ixrarex.T_T;

import android.util.Base64;

import ixrarex.payment.ByteString;

/**
 * A ByteString that also reads as Base64 (base64) and is made from hex text (Companion.decodeHex),
 * as the HTTP credentials and the default keys use it.
 */
public class Base64ByteString extends ByteString {

    /** Makes byte strings from text. */
    public static final Companion Companion = new Companion();

    /** Keeps data itself: callers pass an array that nobody else changes. */
    public Base64ByteString(byte[] data) {
        super(data);
    }

    /** The bytes in Base64, with padding and no line breaks ("pw" gives "cHc="). */
    public String base64() {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static final class Companion {

        /**
         * The bytes that the hex text spells, two digits to a byte ("00ff" gives 0x00, 0xff);
         * fails on an odd length or a character that is no hex digit.
         */
        public Base64ByteString decodeHex(String hex) {
            if (hex.length() % 2 != 0) {
                throw new IllegalArgumentException("Unexpected hex string: " + hex);
            }
            byte[] result = new byte[hex.length() / 2];
            for (int i = 0; i < result.length; i++) {
                int high = digit(hex.charAt(i * 2)) << 4;
                int low = digit(hex.charAt(i * 2 + 1));
                result[i] = (byte) (high + low);
            }
            return new Base64ByteString(result);
        }

        private static int digit(char c) {
            int value = Character.digit(c, 16);
            if (value == -1) {
                throw new IllegalArgumentException("Unexpected hex digit: " + c);
            }
            return value;
        }
    }
}
