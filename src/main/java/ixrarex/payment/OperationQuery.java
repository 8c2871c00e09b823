/*
 * Carries the lookup of one operation as a json/GetOperations request body: the constructor copies
 * all six values from one DisplayLayout, and each field is sent under its SerializedName.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the processing server for one operation of this terminal, named by its operational day,
 * transaction number and mobile terminal id (AppContext.startTransaction).
 */
@RequestPath("json/GetOperations")
public class OperationQuery extends BaseMessage {

    @FieldSerialization
    @SerializedName("OperDay")
    public final Integer operationalDayNumber;

    @FieldSerialization
    @SerializedName("TrxNumber")
    public final Integer transactionNumber;

    @FieldSerialization
    @SerializedName("MobileTerminalId")
    public final Integer mobileTerminalId;

    @FieldSerialization
    @SerializedName("TerminalId")
    public final String terminalId;

    @FieldSerialization
    @SerializedName("MerchantId")
    public final String merchantId;

    @FieldSerialization
    @SerializedName("DeviceId")
    public final String deviceId;

    /**
     * The layout's fields are used as carriers: width gives OperDay, height TrxNumber, duration
     * MobileTerminalId, and the three texts give the terminal, merchant and device ids.
     */
    public OperationQuery(DisplayLayout request) {
        this.operationalDayNumber = request.width;
        this.transactionNumber = request.height;
        this.mobileTerminalId = request.duration;
        this.terminalId = request.primaryText;
        this.merchantId = request.secondaryText;
        this.deviceId = request.footerText;
    }
}
