package ixrarex.payment;

public enum FieldType {
    CHECKBOX("CheckBox"), EDITTEXT("EditText"), SPINNER("Spinner");

    /**
     * The string label is ignored and not stored.
     */
    FieldType(String str) {
    }
}
