package ixrarex.payment;

public final class StringFieldType extends FieldTypeBase {
    public final InputField source;

    public StringFieldType(InputField source) {
        this.source = source;
    }

    @Override
    public InputMethodType getType() {
        return InputMethodType.String;
    }
}
