package ixrarex.payment;

import android.util.Base64;

/**
 * Base64 decoding of text fields.
 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    /** Decodes standard Base64; line breaks and padding are accepted. */
    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
