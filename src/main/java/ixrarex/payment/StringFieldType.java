/*
 * Symbology that reports String as its input method type and keeps the TextLineData it was built
 * from.
 */
package ixrarex.payment;

public final class StringFieldType extends BaseSymbology {
    public final TextLineData source;

    public StringFieldType(TextLineData source) {
        this.source = source;
    }

    @Override
    public InputMethodType getInputMethodType() {
        return InputMethodType.String;
    }
}
