/*
 * Immutable Gson-serialized settings that name which tags to capture and which command and
 * response are captured, each written under its @SerializedName key.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CaptureConfig {

    @FieldSerialization
    @SerializedName("captureTags")
    private final String[] captureTags;

    @FieldSerialization
    @SerializedName("captureCommand")
    private final CardDataResponse captureCommand;

    @FieldSerialization
    @SerializedName("captureResponse")
    private final CardDataResponse captureResponse;

    /**
     * The array and response objects are stored as given, so later changes to the passed array
     * show through.
     */
    public CaptureConfig(String[] captureTags, CardDataResponse captureCommand, CardDataResponse captureResponse) {
        this.captureTags = captureTags;
        this.captureCommand = captureCommand;
        this.captureResponse = captureResponse;
    }
}
