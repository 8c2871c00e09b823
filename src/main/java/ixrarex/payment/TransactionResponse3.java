package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The Trans response field is read into trans.
 */
public class TransactionResponse3 extends SessionBase {

    @FieldSerialization
    @SerializedName("Trans")
    private TransactionRecord trans;

    public TransactionRecord getTrans() {
        return trans;
    }
}
