/*
 * Gson response model extending BaseResponse, carrying a device token, encrypted exchange and
 * storage keys with their IVs, and a server time, most of them exposed through getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class KeyExchangeResponse extends BaseResponse {
    @FieldSerialization
    @SerializedName("DeviceToken")
    private String deviceToken;
    @FieldSerialization
    @SerializedName("EncryptedExchangeKey")
    private String encryptedExchangeKey;
    @FieldSerialization
    @SerializedName("EncryptedStorageKey")
    private String encryptedStorageKey;
    @FieldSerialization
    @SerializedName("ExchangeKeyIv")
    private String exchangeKeyIv;
    @FieldSerialization
    @SerializedName("ServerTime")
    private String serverTime;
    @FieldSerialization
    @SerializedName("StorageKeyIv")
    private String storageKeyIv;

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public String getEncryptedExchangeKey() {
        return this.encryptedExchangeKey;
    }

    public String getEncryptedStorageKey() {
        return this.encryptedStorageKey;
    }

    public String getExchangeKeyIv() {
        return this.exchangeKeyIv;
    }

    public String getStorageKeyIv() {
        return this.storageKeyIv;
    }
}
