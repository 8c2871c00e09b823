package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload pairing credentials with operation data. There are no setters, so values arrive
 * only through deserialization.
 */
public class OperationRequest<T extends OperationPayload> implements Result5 {

    @FieldSerialization
    @SerializedName("credentials")
    private AuthTokenResponse credentials;

    @FieldSerialization
    @SerializedName("operationData")
    private T operationData;

    public AuthTokenResponse getCredentials() {
        return credentials;
    }

    public T getOperationData() {
        return operationData;
    }
}
