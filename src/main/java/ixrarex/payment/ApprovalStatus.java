package ixrarex.payment;

/**
 * Possible values of payment approval result.
 */
public enum ApprovalStatus {
    /**
     * Declaration order fixes the ordinals: APPROVED is 0 and REFUSED is 1.
     */
    APPROVED(0),
    REFUSED(1);

    ApprovalStatus(int code) {}
}
