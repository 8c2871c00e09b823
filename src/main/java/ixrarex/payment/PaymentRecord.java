/*
 * Immutable record of one payment: ids and texts, reader kind, operation category, amount and
 * comment.
 */
package ixrarex.payment;

public class PaymentRecord {
    public final String id;
    public final String subtitle;
    public final String description;
    public final ReaderModel2 kind;
    public final CardOperationType category;
    /**
     * The amount is held as a long; its unit is not fixed here.
     */
    public final long amount;
    public final String comment;

    /**
     * The arguments are assigned to the fields by position; subtitleText and descriptionText
     * become subtitle and description.
     */
    public PaymentRecord(String id, String subtitleText, String descriptionText, String extraText, ReaderModel2 kind, CardOperationType category, long amount, String comment) {
        this.id = id;
        this.subtitle = subtitleText;
        this.description = descriptionText;
        this.kind = kind;
        this.category = category;
        this.amount = amount;
        this.comment = comment;
    }
}
