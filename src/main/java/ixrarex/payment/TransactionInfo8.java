/*
 * Holder of a numeric code, a message and a StompMessageHandler for details, none of them
 * null-checked.
 */
package ixrarex.payment;

public class TransactionInfo8 {
    public final Integer code;
    public final String message;
    public final StompMessageHandler details;

    public TransactionInfo8(Integer code, String message, StompMessageHandler details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
