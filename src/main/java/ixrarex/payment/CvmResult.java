/*
 * Lists five cardholder verification outcomes, including no CVM, online PIN and signature.
 */
package ixrarex.payment;

public enum CvmResult {
    CONFIRMATION_CODE_VERIFIED,
    NA,
    NO_CVM,
    OBTAIN_SIGNATURE,
    ONLINE_PIN
}
