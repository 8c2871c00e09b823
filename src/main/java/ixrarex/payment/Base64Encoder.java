/*
 * Function that encodes a byte array as Base64 text.
 */
package ixrarex.payment;

import android.util.Base64;

public final class Base64Encoder implements Function {
    public static final Base64Encoder INSTANCE = new Base64Encoder();

    @Override
    public final Object apply(Object object) {
        // Flag 2 is NO_WRAP, so the output has no line breaks; any argument other than a byte[]
        // throws ClassCastException.
        return Base64.encodeToString((byte[])object, 2);
    }
}
