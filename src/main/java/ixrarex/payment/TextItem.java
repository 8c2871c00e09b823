package ixrarex.payment;

/**
 * Parsed result whose type is always TEXT and whose display form is the stored text.
 */
public final class TextItem extends ParsedResult {
    public final String text;

    public TextItem(String text, String rawText) {
        super(ParsedResultType.TEXT);
        this.text = text;
    }

    @Override
    public String getDisplayResult() {
        return this.text;
    }
}
