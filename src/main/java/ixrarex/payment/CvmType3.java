/*
 * Cardholder verification methods, with checks that group them by PIN and by signature;
 * OFFLINE_PIN_AND_SIGN counts as both.
 */
package ixrarex.payment;

public enum CvmType3 {
    MOBILE,
    SIGNATURE,
    OFFLINE_PIN_AND_SIGN,
    OFFLINE_PIN,
    PIN,
    NO_CVM,
    CVM_FAIL;

    CvmType3() {

    }

    public boolean isPinBased() {
        return this == PIN || this == OFFLINE_PIN || this == OFFLINE_PIN_AND_SIGN;
    }

    public boolean isSignatureBased() {
        return this == SIGNATURE || this == OFFLINE_PIN_AND_SIGN;
    }
}
