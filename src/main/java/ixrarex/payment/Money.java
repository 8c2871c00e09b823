/*
 * Gson-mapped amount with a currency code and an exponent. The boxed fields stay null when absent
 * from the JSON, and with no setters Gson fills them by reflection.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class Money {
    @FieldSerialization @SerializedName("currencyCode")
    private Integer currencyCode;
    @FieldSerialization @SerializedName("amount")
    private Long amount;
    @FieldSerialization @SerializedName("amountExponent")
    private Integer amountExponent;

    public Long getAmount() {
        return amount;
    }
    public Integer getAmountExponent() { return this.amountExponent; }
    public Integer getCurrencyCode() { return currencyCode;}
}
