package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The Trans response field is read into trans; Lombok generates its getter.
 */
public class TransactionResponse3 extends SessionBase {

    @Getter
    @Exposed
    @SerializedName("Trans")
    private TransactionRecord trans;

}
