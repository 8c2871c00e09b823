/*
 * Seven constants, including SIGNATURE, three PIN forms, NO_CVM and CVM_FAIL; the enum has no
 * fields.
 */
package ixrarex.payment;

public enum CvmType2 {

    MOBILE,

    SIGNATURE,

    OFFLINE_PIN_AND_SIGN,

    OFFLINE_PIN,

    PIN,

    NO_CVM,

    CVM_FAIL;

}
