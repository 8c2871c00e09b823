package ixrarex.payment;

/**
 * The meaning found in a barcode's text (an address, a place, an SMS...), with a form to show.
 */
public abstract class ParsedResult {
    public final ParsedResultType type;

    protected ParsedResult(ParsedResultType type) {
        this.type = type;
    }

    public abstract String getDisplayResult();

    @Override
    public final String toString() {
        return getDisplayResult();
    }

    /**
     * Appends value on a line of its own; a null or empty value adds nothing.
     */
    public static void appendValue(String value, StringBuilder result) {
        if (value != null && !value.isEmpty()) {
            // Don't add a newline before the first value
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(value);
        }
    }

    public static void appendValues(String[] values, StringBuilder result) {
        if (values != null) {
            for (String value : values) {
                appendValue(value, result);
            }
        }
    }
}
