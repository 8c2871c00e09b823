package ixrarex.payment;

import android.util.Base64;

import java.util.Objects;

/**
 * Serializes a JsonMessage, AES-encrypts it when the request is encrypted, and deserializes the
 * result under the message's method name.
 */
public final class EncryptedMessageCaller implements ThrowingFunction {
    public final ApiRequest request;

    @Override
    public final Object apply(Object obj) throws WrapperException {
        ApiRequest apiRequest = request;
        JsonMessage apiMessage = (JsonMessage) obj;
        Objects.requireNonNull(apiRequest);
        // The message class must carry @RequestPath, or this line dereferences null.
        String value = apiMessage.getClass().getAnnotation(RequestPath.class).value();
        String serialize;
        if (apiRequest.encrypted) {
            byte[] bArr = null;
            String serialize2 = apiRequest.serializer.serialize(apiMessage);
            RoamMarker roamMarker = apiRequest.holder;
            byte[] bytes = serialize2.getBytes();
            HostHolder hostHolder = (HostHolder) roamMarker;
            Objects.requireNonNull(hostHolder);
            if (bytes != null) {
                try {
                    bArr = new AesCipher().encrypt(bytes, hostHolder.host.getBytes(), "AES");
                } catch (CryptoProvider.CryptoException e) {
                    // Crypto failures surface as an unchecked IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
            // The ciphertext is encoded without line breaks.
            serialize = apiRequest.serializer.serialize(new EncryptedDeviceRequest(Base64.encodeToString(bArr, Base64.NO_WRAP)));
        } else {
            serialize = apiRequest.serializer.serialize(apiMessage);
        }
        return apiRequest.deserialize(serialize, value);
    }

    public EncryptedMessageCaller(ApiRequest apiRequest) {
        this.request = apiRequest;
    }
}
