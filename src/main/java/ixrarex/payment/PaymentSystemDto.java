package ixrarex.payment;

/**
 * A payment system as the processing server sends it: its id and name (PaymentSystem is the
 * app's own form, see TransactionConverter).
 */
public class PaymentSystemDto {
    public final String id;
    public final String name;

    public PaymentSystemDto(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
