/*
 * Confirmation request sent to the json/PaymentConfirm path; it adds the card method taken from
 * the request context to the BaseRefundRequest fields.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/PaymentConfirm")
public class PaymentConfirmRequest extends BaseRefundRequest {

    @SerializedName("CardMethod")
    @FieldSerialization
    private CardMethod cardMethod;

    public PaymentConfirmRequest(final RequestContext context) {
        super(context);
        cardMethod = context.cardMethod;
    }
}
