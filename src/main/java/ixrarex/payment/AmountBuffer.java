package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The amount as it is typed, digits only: each digit comes in from the right as the last minor
 * unit (1, 2, 3 gives 1,23) and delete takes it out again. The text always carries the full
 * fraction, so with its separator removed it is the amount in minor units. Key edits are told to
 * the listener; setText only keeps the text in step.
 */
public class AmountBuffer {

    public final AmountBufferListener listener;
    public final String delimiter;
    /** Digits after the separator. */
    public int scale = 2;
    /** The fraction position shared between edits (see DecimalAmount). */
    public final AtomicInteger counter = new AtomicInteger(-1);
    public AmountInputStage stage = AmountInputStage.FIRST;
    public String value;
    /** Where the caret stands in value; 0 while nothing is typed. */
    public int position;

    public AmountBuffer(AmountBufferListener listener, String delimiter) {
        this.listener = listener;
        this.delimiter = delimiter;
        this.value = getDefaultText();
    }

    public String getDefaultText() {
        return scale > 0 ? "0" + delimiter + DialogUtils.zeroString(scale) : "0";
    }

    public String getCurrentText() {
        return value;
    }

    public int getCursorPosition() {
        return position;
    }

    /** The amount in minor units. */
    public long getValue() {
        return DialogUtils.parseGroupedLong(value);
    }

    public void appendDigit(String digit) {
        followCurrency();
        apply(new DigitEntry(value, stage, digit.charAt(0), scale, delimiter, counter));
    }

    /**
     * Digits are read as minor units, so there is no fraction to switch to and the separator key
     * changes nothing.
     */
    public void appendComma() {
        Log2.debug("appendComma: minor units take no separator");
    }

    public void deleteLast() {
        followCurrency();
        apply(new FixedPointDecrementer(value, stage, scale, delimiter, counter));
    }

    public final void apply(DecimalAmount edit) {
        edit.apply();
        value = edit.value;
        stage = edit.type;
        position = caretFor(value);
        listener.onAmountChanged(value);
    }

    public int caretFor(String text) {
        return text.equals(getDefaultText()) ? 0 : text.length();
    }

    public void setText(String text) {
        value = text;
        position = caretFor(text);
    }

    public void restoreState(String text, int position) {
        value = text;
        this.position = position;
        listener.onAmountChanged(value);
    }

    /**
     * Takes the fraction digits of the currency the presenter shows (AmountSpinnerView selects it
     * before the first clear; a pick, PickerItemClickListener, changes it): the amount typed keeps
     * its minor units, as the pick shows it, and the next digit starts the whole part again.
     */
    public void followCurrency() {
        AmountHolder currency = listener instanceof AmountPresenter ? ((AmountPresenter) listener).amountView : null;
        if (currency != null && currency.scale != scale) {
            long minor = getValue();
            scale = currency.scale;
            value = minor == 0 ? getDefaultText() : DialogUtils.formatAmount(minor, scale, delimiter.charAt(0)).replace(" ", "");
            stage = AmountInputStage.FIRST;
            counter.set(-1);
        }
    }

    /** Back to the empty amount, in the presenter's currency, as the listener is then told. */
    public void clear() {
        followCurrency();
        value = getDefaultText();
        stage = AmountInputStage.FIRST;
        counter.set(-1);
        position = 0;
        listener.onAmountChanged(value);
    }
}
