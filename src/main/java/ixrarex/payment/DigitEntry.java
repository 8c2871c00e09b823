/*
 * Applies one typed digit to a DecimalAmount's value. The shared AtomicInteger counter decides
 * which of three paths apply takes.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public class DigitEntry extends DecimalAmount {

    public char inputChar;

    public DigitEntry(String value, AmountInputStage type, char inputChar, int scale, String s, AtomicInteger in) {
        super(value, type, scale, s, in);
        this.inputChar = inputChar;
    }

    @Override
    public void apply() {
        StringBuilder newValue;

        // With no fraction digits, a lone leading 0 is dropped, so typing 0 and then 5 gives 5,
        // not 05. Here value is set directly and the counter goes to -1.
        if (scale == 0) {
            if (integerPart.length() == 1 && integerPart.charAt(0) == '0') {
                integerPart = "";
            }
            value = integerPart + inputChar;
            counter.set(-1);

        } else {
            // A counter of -1 means the last fraction digit is overwritten: fraction 50 with input
            // 7 becomes 57, and the counter resets to 0.
            if (counter.get() == -1) {
                fractionPart = fractionPart.substring(0, fractionPart.length() - 1) + inputChar;
                newValue = new StringBuilder(integerPart + fractionPart);
                counter.set(0);

            } else {
                // Otherwise a counter of at most scale minus 2 sets the integer part to 0 and
                // prefixes the fraction with DialogUtils.zeroString of scale minus counter. The
                // digit is then appended after the integer and fraction parts.
                if (counter.get() <= (scale - 2)) {
                    integerPart = "0";
                    fractionPart = DialogUtils.zeroString(scale - counter.get()) + fractionPart;

                } else if (integerPart.equals("0")) {
                    integerPart = "";
                }

                newValue = new StringBuilder(integerPart + fractionPart);
                newValue.insert(newValue.length(), inputChar);

                if (counter.get() <= (integerPart.length() + 1)) {
                    counter.incrementAndGet();
                }
            }

            setValue(newValue.toString());
        }
    }
}
