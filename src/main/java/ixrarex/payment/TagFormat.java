package ixrarex.payment;

/**
 * How a card data field writes its expiry date, as a SimpleDateFormat pattern over the field's
 * hex text. Track 2 keeps the expiry as YYMM (bytes 0x25 0x12 read "2512", December 2025).
 */
public enum TagFormat {
    Track2DataTagFormat("yyMM");

    public final String pattern;

    TagFormat(String pattern) {
        this.pattern = pattern;
    }
}
