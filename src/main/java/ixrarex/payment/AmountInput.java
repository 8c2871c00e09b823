package ixrarex.payment;

/**
 * Payment amount input.
 * Provides access and manipulation the value inserted
 * and puts it to display.
 */
public class AmountInput extends BaseAmountInput {

    //region Variables

    /**
     * Display to redraw amount.
     */
    public final AmountDisplay display;

    //endregion

    /**
     * Initializes a new instance of the {@link AmountInput}
     * with the specified {@code initialValue}.
     *
     * @param display display to redraw amount.
     * @param initialValue an initial amount value.
     */
    public AmountInput(AmountDisplay display, String initialValue) {
        super(initialValue);
        this.display = display;
    }

    //region Member methods

    /**
     * Replaces the digits after the decimal separator with zeros.
     */
    @Override
    public void resetFraction() {
        // When decimals is zero nothing happens, not even a redraw.
        if (decimals != 0) {
            String current = DialogUtils.removeWhitespace(value);
            int count = decimals;
            if (current != null) {
                char[] separators = {'.', ','};
                StringBuilder builder = new StringBuilder();
                int separatorIndex = -1;
                // Only the first '.' or ',' counts as the separator. Text without a separator is
                // kept as it is.
                for (int index = 0; index < current.length(); index++) {
                    char charAt = current.charAt(index);
                    for (int k = 0; k < 2; k++) {
                        if (charAt == separators[k]) {
                            separatorIndex = index;
                            break;
                        }//if
                    }//for
                    if (separatorIndex > -1) {
                        break;
                    }//if
                }//for
                if (separatorIndex > -1) {
                    builder.append(current.substring(0, separatorIndex + 1));
                    // Everything after the separator becomes exactly decimals zeros. For example,
                    // "12.34" with 2 decimals gives "12.00".
                    for (int i = 0; i < count; i++) {
                        builder.append('0');
                    }//for
                    current = builder.toString();
                }//if
            }//if
            // Position moves to the separator index itself, whereas setValue puts it one place
            // before the separator.
            position = DialogUtils.findDecimalSeparatorIndex(current);
            value = current;
            display.show(current);
        }//if
    }//resetFraction

    /**
     * Adds the specified {@code digit} at the current position
     * to form {@link #value} new value.
     *
     * @param digit a digit to be added to a string table is display.
     */
    @Override
    public void addDigit(String digit) {
        StringBuilder charBuilder = new StringBuilder(DialogUtils.removeWhitespace(value));
        int separatorIndex = DialogUtils.findDecimalSeparatorIndex(charBuilder.toString());
        if(position < separatorIndex) {
            // The integer part must be plain digits within the long range, otherwise this throws
            // NumberFormatException. When it is zero, its last digit is replaced instead of a
            // digit being inserted.
            if(Long.parseLong(charBuilder.substring(0, separatorIndex)) == 0) {
                charBuilder.replace(separatorIndex - 1, separatorIndex, digit);
            } else {
                ++position;
                charBuilder.insert(separatorIndex, digit);
            }//if else
        } else if(position>=separatorIndex) {
            // The character after position is overwritten. At the last allowed decimal the return
            // discards this write, so value stays unchanged.
            charBuilder.replace(position + 1, position + 2, digit);
            if((position - separatorIndex) >= decimals) {
                return;
            }//if
            ++position;
        }//if else
        value = charBuilder.toString();
        display.show(charBuilder.toString());
    }//addDigit(String digit)

    /**
     * Removes the digit at the current position.
     */
    @Override
    public void removeDigit() {
        StringBuilder charBuilder = new StringBuilder(DialogUtils.removeWhitespace(value));
        int separatorIndex = DialogUtils.findDecimalSeparatorIndex(charBuilder.toString());
        if(position < separatorIndex) {
            // Integer parts below 10 have their digit set to zero instead of shrinking, so at
            // least one integer digit always remains.
            if(Long.parseLong(charBuilder.substring(0, separatorIndex)) < 10) {
                charBuilder.replace(separatorIndex - 1, separatorIndex, "0");
            } else {
                --position;
                charBuilder.delete(separatorIndex - 1, separatorIndex);
            }//if else
        } else if(position == separatorIndex) {
            // At the separator only the cursor moves left, and no character changes.
            position--;
        } else if(position > separatorIndex) {
            // Fraction digits are zeroed in place, so the text length stays fixed.
            charBuilder.replace(position, position + 1,"0");
            position--;
        }//if else
        value = charBuilder.toString();
        display.show(charBuilder.toString());
    }//removeDigit

    /**
     * Sets the value and the position.
     * @param newValue amount value to be used as initial one.
     * @param decimalIndex a new position.
     */
    @Override
    public void setValueAndPosition(String newValue, int decimalIndex) {
        value = newValue.replaceAll("[\\s]", "");
        position = decimalIndex;
        // The display gets newValue with its whitespace, while value is stored with the whitespace
        // stripped.
        display.show(newValue);
    }//setValueAndPosition(String newValue, int decimalIndex)

    /**
     * Changes a number of decimals to get final
     * amount of value.
     * @param newDecimals a new number of decimals.
     */
    @Override
    public void setDecimals(int newDecimals) {
        boolean changed = decimals != newDecimals;
        if (changed) {
            String current = value;
            // The last decimals characters are cut off, then zeroString(newDecimals) is appended.
            // When newDecimals is zero the separator stays at the end.
            String trimmed = current.substring(0, current.length() - decimals);
            current = newDecimals != 0? trimmed.concat(DialogUtils.zeroString(newDecimals)) : trimmed;
            value = current;
            decimals = newDecimals;
            value = DialogUtils.removeWhitespace(value);
            position = DialogUtils.findDecimalSeparatorIndex(value) - 1;
        }//if
        // The display is redrawn even when the count is unchanged.
        display.show(value);
    }//setDecimals(int newDecimals)

    /**
     * Sets the value and moves the position before the decimal separator.
     * @param string a new value.
     */
    @Override
    public void setValue(String string) {
        // Unlike setValueAndPosition, this does not redraw the display.
        value = string.replaceAll("[\\s]", "");
        position = DialogUtils.findDecimalSeparatorIndex(value) - 1;
    }//setValue(String string)

    /**
     * Gets the amount.
     *
     * @return the parsed amount.
     */
    @Override
    public long getAmount() {
        return DialogUtils.parseGroupedLong(value);
    }//getAmount()

    /**
     * Gets the current position.
     */
    @Override
    public int getPosition() {
        return position;
    }//getPosition()

    @Override
    public String getValue() {
        return value;
    }
    //endregion


}//class AmountInput
