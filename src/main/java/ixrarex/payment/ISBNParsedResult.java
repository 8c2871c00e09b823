package ixrarex.payment;

/**
 * An ISBN read from an EAN-13 barcode.
 */
public final class ISBNParsedResult extends ParsedResult {
    public final String isbn;

    public ISBNParsedResult(String isbn) {
        super(ParsedResultType.ISBN);
        this.isbn = isbn;
    }

    @Override
    public String getDisplayResult() {
        return isbn;
    }
}
