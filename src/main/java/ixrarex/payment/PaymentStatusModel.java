package ixrarex.payment;

/**
 * Bound to the json/PaymentStatus schema. Every new instance starts enabled.
 */
@JsonSchema("json/PaymentStatus")
public class PaymentStatusModel extends JsonModel {
    public PaymentStatusModel(final JsonSource source) {
        super(source);
        this.enabled = true;
    }
}
