package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The security block of a server answer. When it holds a secure session, its id and Base64 key
 * replace the reader's current secure session.
 */
public class SecurityInfo {

    @FieldSerialization
    @SerializedName("SecureSession")
    public SecureSession secureSession;

    public static class SecureSession {

        @FieldSerialization
        @SerializedName("Id")
        private Integer id;

        @FieldSerialization
        @SerializedName("Key")
        private String key;

        public Integer getId() {
            return id;
        }

        public String getKey() {
            return key;
        }
    }
}
