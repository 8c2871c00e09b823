package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One edit of an amount being typed: the amount is split into its integer and fraction parts,
 * apply() changes them and leaves the new text in {@link #value} and the next entry stage in
 * {@link #type}. The counter is the fraction position shared between edits.
 */
public abstract class DecimalAmount {
    public String value;
    public AmountInputStage type;
    public final int scale;
    public final String delimiter;
    public final AtomicInteger counter;
    public String integerPart;
    public String fractionPart;

    public DecimalAmount(String value, AmountInputStage type, int scale, String delimiter, AtomicInteger counter) {
        this.value = value;
        this.type = type;
        this.scale = scale;
        this.delimiter = delimiter;
        this.counter = counter;
        int at = scale > 0 ? value.indexOf(delimiter) : -1;
        if (at < 0) {
            integerPart = value;
            fractionPart = zeros(scale);
        } else {
            integerPart = value.substring(0, at);
            fractionPart = value.substring(at + delimiter.length());
        }
    }

    public abstract void apply();

    private static String zeros(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    /** True when every digit of the amount is zero. */
    public final boolean isZero() {
        return (integerPart + fractionPart).replace("0", "").isEmpty();
    }

    /**
     * Sets the value from a plain digit string: leading zeros are dropped, and the delimiter goes
     * before the last scale digits, e.g. "000053" with scale 2 gives "0.53".
     */
    public final void setValue(String digits) {
        String d = digits.replaceFirst("^0+", "");
        StringBuilder sb = new StringBuilder(d);
        while (sb.length() < scale + 1) {
            sb.insert(0, '0');
        }
        if (scale > 0) {
            sb.insert(sb.length() - scale, delimiter);
        }
        value = sb.toString();
    }
}
