/*
 * Organization details read from JSON by Gson, which maps capitalized keys such as Site, Name, INN
 * and ExternalId onto the private fields. There are no setters or constructor arguments, so each
 * getter returns its field as Gson stored it, or null when the key was absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class OrganizationInfo {

    /**
     * SerializedName fixes the JSON key, so renaming the Java field does not change the key that
     * is read.
     */
    @FieldSerialization
    @SerializedName("Site")
    private String site;

    @FieldSerialization
    @SerializedName("Name")
    private String name;

    @FieldSerialization
    @SerializedName("INN")
    private String inn;

    @FieldSerialization
    @SerializedName("ExternalId")
    private String externalId;

    @FieldSerialization
    @SerializedName("Address")
    private String address;

    @FieldSerialization
    @SerializedName("AdditionalName")
    private String additionalName;

    @FieldSerialization
    @SerializedName("AdditionalAddress")
    private String additionalAddress;

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public String getAdditionalName() {
        return additionalName;
    }

    public String getAddress() {
        return address;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getInn() {
        return inn;
    }

    public String getName() {
        return name;
    }

    public String getSite() {
        return site;
    }
}
