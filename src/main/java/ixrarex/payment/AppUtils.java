package ixrarex.payment;

/**
 * The name some callers use for HexUtils2's static helpers; it adds no members of its own.
 */
public final class AppUtils extends HexUtils2 {
    private AppUtils() {
    }
}
