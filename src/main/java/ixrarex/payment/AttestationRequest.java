/*
 * Carries an attestation challenge and a certificate chain, serialized under AttestationChallenge
 * and CertificatesChain; the constructor stores the given list reference as is.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttestationRequest {

    @FieldSerialization
    @SerializedName("AttestationChallenge")
    private String attestationChallenge;

    @FieldSerialization
    @SerializedName("CertificatesChain")
    private List<String> certificatesChain;

    public AttestationRequest(String challenge, List<String> certificates) {
        this.attestationChallenge = challenge;
        this.certificatesChain = certificates;
    }
}
