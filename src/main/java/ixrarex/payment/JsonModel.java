package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A message whose body is one operation's PIData (the payment instrument data built from the
 * transaction), sent with the common message header.
 */
public abstract class JsonModel extends BaseMessage {

    @FieldSerialization
    @SerializedName("PIData")
    public final TransactionRequest piData;

    public JsonModel(TransactionRequest piData) {
        this.piData = piData;
    }
}
