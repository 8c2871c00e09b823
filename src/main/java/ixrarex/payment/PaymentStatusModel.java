package ixrarex.payment;

/**
 * Bound to the json/PaymentStatus schema. Every new instance starts enabled.
 */
@RequestPath("json/PaymentStatus")
public class PaymentStatusModel extends JsonModel {
    public PaymentStatusModel(final PaymentStatusData source) {
        super(source);
        this.enabled = true;
    }
}
