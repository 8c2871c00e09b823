package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * An amount as the server sends it: the value in minor units and the currency's ISO 4217 numeric
 * code.
 */
public class MoneyDto {
    @SerializedName("value")
    public Long value;
    @SerializedName("currencyCode")
    public Integer currencyCode;
}
