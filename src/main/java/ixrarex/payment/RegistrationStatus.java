/*
 * Holds registration counts and an expiry string, filled by Gson through the serialized names.
 * There are no setters or constructor arguments, so fields stay null unless deserialized.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class RegistrationStatus {
    @FieldSerialization
    @SerializedName("availableRegistrations")
    private Integer availableRegistrations;
    @FieldSerialization
    @SerializedName("completedRegistrations")
    private Integer completedRegistrations;
    @FieldSerialization
    @SerializedName("expirationDt")
    private String expirationDt;

    /**
     * Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "availableRegistrations: " + availableRegistrations
                + ", completedRegistrations: " + completedRegistrations
                + ", expirationDt: " + expirationDt;
    }
}
