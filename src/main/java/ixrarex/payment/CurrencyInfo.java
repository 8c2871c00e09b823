package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A currency as the terminal configuration lists it, read through Gson. Active marks the one the
 * terminal works in.
 */
public class CurrencyInfo {

    @FieldSerialization
    @SerializedName("Code")
    public Integer code;

    @FieldSerialization
    @SerializedName("Exponent")
    public Integer exponent;

    @FieldSerialization
    @SerializedName("LetterCode")
    public String letterCode;

    @FieldSerialization
    @SerializedName("Symbol")
    public String symbol;

    @FieldSerialization
    @SerializedName("Name")
    public String name;

    @FieldSerialization
    @SerializedName("ShortName")
    public String shortName;

    @FieldSerialization
    @SerializedName("Separated")
    public Boolean separated;

    @FieldSerialization
    @SerializedName("Active")
    public Boolean active;

    public Boolean getActive() {
        return active;
    }
}
