package ixrarex.payment;

/**
 * What PaymentCommand's request carries: the selected transaction (id, number and code), where
 * its document goes (email, phone) and the terminal's two ids from the kernel's settings.
 */
public class PaymentRequestParams {
    public final String transactionId;
    public final Integer number;
    public final String code;
    public final String email;
    public final String phone;
    public String primaryId;
    public String secondaryId;

    public PaymentRequestParams(String transactionId, Integer number, String code, String email, String phone) {
        this.transactionId = transactionId;
        this.number = number;
        this.code = code;
        this.email = email;
        this.phone = phone;
    }
}
