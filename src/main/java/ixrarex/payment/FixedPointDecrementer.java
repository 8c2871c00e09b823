package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Erases the last digit typed in the digits-only mode (DigitEntry): the digits shift one place to
 * the right, so with scale 2 "12.34" becomes "1.23" and "0.05" becomes "0.00".
 */
public class FixedPointDecrementer extends DecimalAmount {

    public FixedPointDecrementer(String value, AmountInputStage type, int scale, String delimiter, AtomicInteger counter) {
        super(value, type, scale, delimiter, counter);
    }

    @Override
    public void apply() {
        String digits = integerPart + fractionPart;
        digits = digits.length() <= 1 ? "" : digits.substring(0, digits.length() - 1);
        if (scale == 0) {
            value = digits.isEmpty() ? "0" : digits;
            counter.set(-1);
            return;
        }
        setValue(digits);
        // DigitEntry appends the next digit to the digits left (counter: their count less one), also
        // to an amount not typed here, such as the one a refund starts at.
        counter.set(digits.replaceFirst("^0+", "").length() - 1);
    }
}
