package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Registers an online operation: the request built from the operation's record goes to
 * json/PaymentRegister. Subclasses post the same body to their own paths.
 */
@RequestPath("json/PaymentRegister")
public class OnlineOperation extends BaseMessage {

    @FieldSerialization
    @SerializedName("Operation")
    public PaymentRequest4 request;

    public OnlineOperation(PaymentRequest4 request) {
        this.request = request;
    }
}
