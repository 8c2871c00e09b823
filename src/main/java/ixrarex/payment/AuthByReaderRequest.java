/*
 * Request sent to the json/AuthByReader path with a serial number, operator password and RTP
 * value, plus device environment details. The constructor sets only SN and OpPwd, so rtp stays
 * null unless assigned.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/AuthByReader")
public class AuthByReaderRequest extends BaseMessage {
    @FieldSerialization
    private DeviceEnvironment deviceInfo = new DeviceEnvironment(InfoField.MOBILE_ENVIRONMENT, InfoField.PHONE_INFO, InfoField.OS_VERSION);
    @SerializedName("OpPwd")
    @FieldSerialization
    public String opPwd;
    @FieldSerialization
    @SerializedName("SN")
    public String sn;
    @SerializedName("RTP")
    @FieldSerialization
    public String rtp;

    public AuthByReaderRequest(String sn, String opPwd) {
        this.sn = sn;
        this.opPwd = opPwd;
    }

}
