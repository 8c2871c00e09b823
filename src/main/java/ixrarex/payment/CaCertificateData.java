/*
 * Gson-mapped holder of three string fields read from the JSON keys CA_Public_Key_Index,
 * Certificate_Serial_Number and Additional_Data, with no accessors.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CaCertificateData {
    @SerializedName("CA_Public_Key_Index")
    @FieldSerialization
    private String caPublicKeyIndex;
    @SerializedName("Certificate_Serial_Number")
    @FieldSerialization
    private String certificateSerialNumber;
    @SerializedName("Additional_Data")
    @FieldSerialization
    private String additionalData;
}
