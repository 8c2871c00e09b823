package ixrarex.payment;

public class StringOption extends OptionValue {

    public int maxLength;
    public String stringValue;
    public Alignment2 schema;

    /**
     * Always reports STRING for this option kind.
     */
    @Override public final OptionValueType getSource() {
        return OptionValueType.STRING;
    }
}
