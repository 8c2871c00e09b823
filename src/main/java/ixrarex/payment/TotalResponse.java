/*
 * Response type adding a ResultDto that Gson fills from the JSON field named Total.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TotalResponse extends TransactionResponse3 {

    @SerializedName("Total")
    @FieldSerialization
    public ResultDto total;
}
