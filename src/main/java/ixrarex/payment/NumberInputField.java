package ixrarex.payment;

import android.text.InputType;

/**
 * A workflow step's numeric field: it opens the number keyboard, and only an empty value or one
 * of digits alone is in the right format.
 */
public class NumberInputField extends TextInputField {

    public NumberInputField(FieldConfig requirement) {
        super(requirement);
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public boolean isAvailable() {
        String value = getValue();
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
