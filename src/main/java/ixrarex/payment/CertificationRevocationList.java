/*
 * Gson-serialized holder for a revocation list keyed per RID under
 * CERTIFICATION_REVOCATION_LIST_K.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CertificationRevocationList {
    /**
     * The default list has one entry with an empty certificate array.
     */
    @FieldSerialization
    @SerializedName("CERTIFICATION_REVOCATION_LIST_K")
    private RidCrl[] revocationList = new RidCrl[]{new RidCrl("A000000004", new CaCertificateData[0])};
}
