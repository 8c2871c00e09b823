/*
 * Request body, sent to the json/SendEcomEmail path, asking for a payment URL to be emailed to an
 * address, with merchant credentials built from the session.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/SendEcomEmail")
public class SendEcomEmailRequest extends BaseMessage {
    @FieldSerialization
    private SessionInfo merchant;

    @FieldSerialization
    @SerializedName("PaymentURL")
    private String paymentUrl;

    @FieldSerialization
    @SerializedName("Email")
    public String email;

    public SendEcomEmailRequest(EcomEmailData message) {
        // Session ID and key come from the message; a null message throws NullPointerException
        // here.
        merchant = new SessionInfo(message.sessionId, message.sessionKey);
        paymentUrl = message.paymentUrl;
        email = message.email;
    }
}
