package ixrarex.payment;

/**
 * An amount being typed as text with a decimal separator: the text, how many fraction digits it
 * carries, and where the next digit goes. It starts from the initial value with the position just
 * before the separator; subclasses define the edits.
 */
public abstract class BaseAmountInput {

    public String value;
    public int decimals;
    public int position;

    public BaseAmountInput(String initialValue) {
        value = DialogUtils.removeWhitespace(initialValue);
        int separatorIndex = DialogUtils.findDecimalSeparatorIndex(value);
        // Without a separator the amount has no fraction digits and the position is at its end.
        decimals = separatorIndex < 0 ? 0 : value.length() - separatorIndex - 1;
        position = (separatorIndex < 0 ? value.length() : separatorIndex) - 1;
    }

    public abstract void resetFraction();

    public abstract void addDigit(String digit);

    public abstract void removeDigit();

    public abstract void setValueAndPosition(String newValue, int decimalIndex);

    public abstract void setDecimals(int newDecimals);

    public abstract void setValue(String string);

    public abstract long getAmount();

    public abstract int getPosition();

    public abstract String getValue();
}
