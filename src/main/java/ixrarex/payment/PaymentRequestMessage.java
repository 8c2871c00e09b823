package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The receipt resend request PaymentCommand sends for the selected transaction, built from its
 * PaymentRequestParams (PaymentRequest is the name of a request's error). The first commit names
 * no path for it: json/SendCheck is chosen here, beside json/SendOperations and json/SendEcomEmail.
 */
@RequestPath("json/SendCheck")
public class PaymentRequestMessage extends BaseMessage {
    public final PaymentRequestParams params;

    @FieldSerialization
    @SerializedName("TransId")
    private String transactionId;

    @FieldSerialization
    @SerializedName("TransNum")
    private Integer number;

    @FieldSerialization
    @SerializedName("Code")
    private String code;

    @FieldSerialization
    @SerializedName("Email")
    private String email;

    @FieldSerialization
    @SerializedName("Phone")
    private String phone;

    public PaymentRequestMessage(PaymentRequestParams params) {
        this.params = params;
        transactionId = params.transactionId;
        number = params.number;
        code = params.code;
        email = params.email;
        phone = params.phone;
    }
}
