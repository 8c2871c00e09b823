/*
 * Holds the Balance value from a response as a Long, which may be null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {
    @SerializedName("Balance")
    @FieldSerialization
    private Long balance;

    public Long getBalance() {
        return balance;
    }
}
