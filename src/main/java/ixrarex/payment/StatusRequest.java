package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the processing server for the state of the SDK core's session.
 */
@RequestPath("json/Status")
public class StatusRequest extends BaseMessage {

    /** The session asked about; without one the server answers for the terminal. */
    @FieldSerialization
    @SerializedName("SessionId")
    public String sessionId;

    public StatusRequest() {
    }

    public StatusRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
