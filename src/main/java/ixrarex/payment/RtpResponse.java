/*
 * TerminalConfig2 response that also holds a reader model, read from the JSON field RTP.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class RtpResponse extends TerminalConfig2 {

    @FieldSerialization
    @SerializedName("RTP")
    private ReaderModel2 rtpType;

    public ReaderModel2 getRtpType() {
        return rtpType;
    }
}
