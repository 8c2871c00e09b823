/*
 * Pairs an identifier with an array of certificate entries for Gson output under the keys rid and
 * CRL. The array is stored as passed, not copied.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class RidCrl {
    @FieldSerialization
    @SerializedName("rid")
    private final String registryId;
    @FieldSerialization
    @SerializedName("CRL")
    private final CaCertificateData[] revocationList;

    public RidCrl(
            String registryId,
            CaCertificateData[] revocationList
    ) {
        this.registryId = registryId;
        this.revocationList = revocationList;
    }
}
