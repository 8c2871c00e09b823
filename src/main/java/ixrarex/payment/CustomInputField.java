package ixrarex.payment;

/**
 * A workflow step's field of a type the app has no input of its own for (FieldConfigMapper's
 * CUSTOM): it is entered as free text.
 */
public class CustomInputField extends TextInputField {

    public CustomInputField(FieldConfig requirement) {
        super(requirement);
    }
}
