/*
 * Pairs an already encrypted request string with the device token from CardReaderManager's session
 * state. The token is taken once, at construction, under the session's lock.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EncryptedDeviceRequest implements NamedContract {

    @FieldSerialization
    @SerializedName("EncryptedRequest")
    private String encryptedRequest;

    @FieldSerialization
    @SerializedName("DeviceToken")
    private String deviceToken;

    public EncryptedDeviceRequest(String encryptedRequest) {
        this.encryptedRequest = encryptedRequest;
        // Throws NullPointerException if no card reader manager is returned.
        Objects.requireNonNull(CardReaderManager.getInstance());
        // The token comes from the static sessionState field, not from the instance getInstance
        // returned.
        SecureSessionState session = CardReaderManager.sessionState;
        String token;
        synchronized (session) {
            token = session.deviceToken;
        }
        deviceToken = token;
    }
}
