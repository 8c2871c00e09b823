package ixrarex.payment;

/**
 * How the customer gets the receipt (a terminal config value): printed, sent electronically, or
 * both.
 */
public enum ReceiptType {
    PAPER("PAPER"),
    ELECTRONIC("ELECTRONIC"),
    PAPER_AND_ELECTRONIC("PAPER_AND_ELECTRONIC");

    /** The name the config gives. */
    public final String value;
    /** The name as a card refund's receipt contacts send it (RefundRegisterRequest2). */
    public final String code;

    ReceiptType(String value) {
        this.value = value;
        this.code = value;
    }
}
