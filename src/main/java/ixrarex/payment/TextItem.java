package ixrarex.payment;

/**
 * Parsed data whose type is always TEXT and whose getText returns the stored text.
 */
public final class TextItem extends ParsedData {
    public final String text;

    public TextItem(String text, String rawText) {
        super(ParsedDataType.TEXT);
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
