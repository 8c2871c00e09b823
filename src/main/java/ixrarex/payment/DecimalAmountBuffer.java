package ixrarex.payment;

/**
 * The amount typed as whole units first: digits go to the whole part until the separator key,
 * then fill the fraction from the left (12, separator, 5 gives 12,50). Delete takes the last
 * typed digit out, fraction first.
 */
public class DecimalAmountBuffer extends AmountBuffer {

    public DecimalAmountBuffer(AmountBufferListener listener, String delimiter) {
        super(listener, delimiter);
    }

    @Override
    public void appendDigit(String digit) {
        followCurrency();
        apply(new DecimalInputState(value, stage, digit.charAt(0), scale, delimiter, counter));
    }

    @Override
    public void appendComma() {
        // Only the first separator counts: later ones, or one with no fraction, change nothing.
        followCurrency();
        if (scale == 0 || stage != AmountInputStage.FIRST) {
            return;
        }
        stage = AmountInputStage.SECOND;
        counter.set(-1);
        position = caretFor(value);
        listener.onAmountChanged(value);
    }

    @Override
    public void deleteLast() {
        followCurrency();
        apply(new DigitDecrementer(value, stage, scale, delimiter, counter));
    }

    /** Ahead of the separator while the whole part is typed, else after the last fraction digit typed. */
    @Override
    public int caretFor(String text) {
        if (stage == AmountInputStage.FIRST) {
            if (text.equals(getDefaultText())) {
                return 0;
            }
            int at = text.indexOf(delimiter);
            return at < 0 ? text.length() : at;
        }
        int at = text.indexOf(delimiter);
        return Math.min(text.length(), at + delimiter.length() + counter.get() + 1);
    }
}
