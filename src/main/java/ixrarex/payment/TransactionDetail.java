package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * One additional detail of a transaction response: a named value printed on the receipt.
 */
public class TransactionDetail {

    @JsonField
    @SerializedName("Name")
    private String name;

    @JsonField
    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
