package ixrarex.payment;

public final class StringFieldType extends BaseSymbology {
    public final InputField source;

    public StringFieldType(InputField source) {
        this.source = source;
    }

    @Override
    public InputMethodType getInputMethodType() {
        return InputMethodType.String;
    }
}
