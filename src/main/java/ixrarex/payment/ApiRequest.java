package ixrarex.payment;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * One request of the SDK core's RequestManager: the serialized message goes as JSON to the
 * message's path through the API service, and parse reads the answer as the asked type. When the
 * request is encrypted, both ways are AES-encrypted with the holder's key (the answer comes as an
 * EncryptedResponse). The socket client names where the server's socket answers.
 */
public class ApiRequest {
    public static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    public final boolean encrypted;
    public final SocketClient socketClient;
    public final RoamMarker holder;
    public final ApiService service;
    public final JsonSerializer serializer = new JsonSerializer();

    public ApiRequest(boolean encrypted, SocketClient socketClient, RoamMarker holder, ApiService service) {
        this.encrypted = encrypted;
        this.socketClient = socketClient;
        this.holder = holder;
        this.service = service;
    }

    /** Sends the serialized message to the path; the answer comes as the service's result. */
    public Single<ApiResult<String>> deserialize(String body, String path) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        return service.post(path, new ByteArrayRequestBody(bytes, JSON, bytes.length, 0));
    }

    /**
     * The answer's body as the type; an answer that is not successful is thrown as an
     * HttpResponseException, a failed decryption as an IllegalStateException.
     */
    public <T> T parse(Class<? extends T> type, ApiResult<?> response) {
        if (!response.isSuccessful()) {
            throw new HttpResponseException(response);
        }
        String json = (String) response.body;
        if (encrypted) {
            EncryptedResponse wrapped = serializer.gson.fromJson(json, EncryptedResponse.class);
            byte[] key = ((HostHolder) holder).host.getBytes();
            try {
                byte[] plain = new AesCipher().decrypt(Base64.decode(wrapped.getEncryptedResponse(), Base64.NO_WRAP), key, "AES");
                json = new String(plain, StandardCharsets.UTF_8);
            } catch (CryptoProvider.CryptoException e) {
                throw new IllegalStateException(e);
            }
        }
        return serializer.gson.fromJson(json, type);
    }
}
