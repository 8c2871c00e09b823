/*
 * A message carrying a login type, a destination and a device environment made of mobile
 * environment, phone info and OS version. All three fields are marked FieldSerialization; type and
 * destination use the JSON names Type and Destination.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequest extends BaseMessage {
    @FieldSerialization
    @SerializedName("Type")
    private LoginType2 type;
    @FieldSerialization
    @SerializedName("Destination")
    private String destination;
    @FieldSerialization
    private DeviceEnvironment environment;


    public DeviceInfoRequest(LoginType2 type, String destination) {
        this.type = type;
        this.destination = destination;
        this.environment = new DeviceEnvironment(
                InfoField.MOBILE_ENVIRONMENT,
                InfoField.PHONE_INFO,
                InfoField.OS_VERSION
        );
    }
}
