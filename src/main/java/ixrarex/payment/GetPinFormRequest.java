/*
 * Request body for the PIN form call, sent to the path in its annotation; each marked field is
 * serialized under its JSON name.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/GetPinForm")
public class GetPinFormRequest extends BaseMessage {

    @FieldSerialization
    @SerializedName("OpLogin")
    private String opLogin;

    @FieldSerialization
    @SerializedName("TransAmount")
    private String transAmount;

    @FieldSerialization
    @SerializedName("CodeVal")
    private String codeVal;

    @FieldSerialization
    @SerializedName("AllowedPinLength")
    private byte[] allowedPinLength;

    @FieldSerialization
    @SerializedName("PinEnteringTimeout")
    private Integer pinEnteringTimeout;

    /**
     * Fills amount, code value, allowed PIN lengths and entry timeout from the config's title,
     * subtitle, payload and retry count.
     */
    public GetPinFormRequest(PaymentDetails2 config) {
        this.transAmount = config.title;
        this.codeVal = config.subtitle;
        this.allowedPinLength = config.payload;
        this.pinEnteringTimeout = config.retryCount;
    }
}
