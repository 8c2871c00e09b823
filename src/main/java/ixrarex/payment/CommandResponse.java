/*
 * Response payload for a command, with the Gson field names Device, Error and CommandsResult.
 * Every constructor stamps the current device id. The other two constructors then attach either
 * error details or a result list.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommandResponse extends IdResponse {
    @FieldSerialization
    @SerializedName("Device")
    private final String deviceId;
    @FieldSerialization
    @SerializedName("Error")
    private ErrorDetails error;
    @FieldSerialization
    @SerializedName("CommandsResult")
    private List<NamedModel> commandsResult;

    public CommandResponse(String id) {
        this.id = id;
        // String concatenation turns the device id into text, so a null id becomes the string null
        // rather than a null field.
        this.deviceId = "" + DeviceInfo.getInstance().deviceId;
    }

    public CommandResponse(String id, String errorCode, String errorMessage) {
        this(id);
        this.error = new ErrorDetails(errorCode, errorMessage);
    }

    public CommandResponse(String id, List<NamedModel> result) {
        this(id);
        commandsResult = result;
    }
}
