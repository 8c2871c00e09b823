// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): a CA public key written to the reader.
package com.example.dmitry.roamlib.external;

public class PublicKey {
    public final String rid;
    public final String index;
    public final String modulus;
    public final String exponent;

    public PublicKey(String rid, String index, String modulus, String exponent) {
        this.rid = rid;
        this.index = index;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
