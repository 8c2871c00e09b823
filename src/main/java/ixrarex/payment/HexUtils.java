/*
 * Holder class whose only field is the int constant ZERO.
 */
package ixrarex.payment;

public final class HexUtils {
    public static final int ZERO = 0;

    static {
        "0123456789ABCDEF".toCharArray();
    }
}
