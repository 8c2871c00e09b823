package ixrarex.payment;

/**
 * Bound to the json/PaymentStatus schema. Every new instance is sent encrypted (it carries card data).
 */
@RequestPath("json/PaymentStatus")
public class PaymentStatusModel extends JsonModel {
    public PaymentStatusModel(final TransactionRequest source) {
        super(source);
        this.encrypted = true;
    }
}
