package ixrarex.payment;

/**
 * The text entered in one form field, as the field validators read it.
 */
public class FormFieldValue {
    public final String value;

    public FormFieldValue(String value) {
        this.value = value;
    }
}
