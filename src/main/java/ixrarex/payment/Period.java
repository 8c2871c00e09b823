/*
 * Pairs each period constant with a fixed integer length, 6 and 1.
 */
package ixrarex.payment;

public enum Period {
    MONTHS(6),
    WEEKS(1);

    public final int length;

    Period(int length) {
        this.length = length;
    }
}
