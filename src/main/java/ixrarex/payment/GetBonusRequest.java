/*
 * Request body for the json/GetBonus path, built entirely from one MerchantData: code value, phone
 * time, login credentials, and a PIData block that carries mode, client details and reader
 * details.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath(value = "json/GetBonus")
public class GetBonusRequest extends BaseMessage {
    @FieldSerialization
    @SerializedName(value = "CodeVal")
    private Integer codeVal;
    @SerializedName(value = "TransPhoneTime")
    @FieldSerialization
    public String transPhoneTime;
    @FieldSerialization
    private SessionInfo authInfo;
    @FieldSerialization
    @SerializedName(value = "PIData")
    private TransactionRequest piData;

    public GetBonusRequest(MerchantData merchantData) {
        this.transPhoneTime = merchantData.transPhoneTime;
        this.codeVal = merchantData.codeVal;
        this.authInfo = new SessionInfo(merchantData.login, merchantData.password);
        ModeType mode = merchantData.mode;
        // Client fields copy the app name, OS version, device model and id; appVersion becomes a
        // string, or null when absent, so 42 is sent as "42".
        HttpClientFields.Builder clientBuilder = new HttpClientFields.Builder();
        clientBuilder.appName = merchantData.appName;
        Integer appVersion = merchantData.appVersion;
        clientBuilder.appVersion = appVersion != null ? appVersion.toString() : null;
        clientBuilder.osVersion = merchantData.osVersion;
        clientBuilder.deviceModel = merchantData.deviceModel;
        clientBuilder.deviceId = merchantData.deviceId;
        HttpClientFields clientFields = clientBuilder.build();
        ReaderSettings.Builder readerBuilder = new ReaderSettings.Builder();
        readerBuilder.readerType = merchantData.readerType;
        readerBuilder.readerSerial = merchantData.readerSerial;
        // merchantData.reader must not be null, since its name is read directly.
        readerBuilder.readerName = merchantData.reader.name;
        ReaderSettings readerSettings = readerBuilder.build();
        this.piData = new TransactionRequest(mode, clientFields, readerSettings);
    }
}
