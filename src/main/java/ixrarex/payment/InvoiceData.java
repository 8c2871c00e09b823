package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The MAC block of a host response ("MacData"); it is kept with the transaction and sent back
 * with the next request as it came.
 */
public class InvoiceData {

    @JsonField
    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }
}
