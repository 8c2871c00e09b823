/*
 * Gson-mapped response with the phone IMEI, server time and bonus balance under the JSON keys
 * shown; only the bonus has a getter.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class BonusInfoResponse extends SessionBase {

    @FieldSerialization
    @SerializedName("PhoneIMEI")
    private String phoneImei;

    @FieldSerialization
    @SerializedName("ServerTime")
    private String serverTime;

    @FieldSerialization
    @SerializedName("Bonus")
    private BalanceResponse bonus;

    public BalanceResponse getBonus() {
        return bonus;
    }
}
