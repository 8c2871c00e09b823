package com.melmerio.l2;

/**
 * Filled by PayPass.GetOutcome_Api. The arrays are allocated here at fixed sizes: the outcome
 * parameter set (8 bytes) and the user-interface request data sent with the outcome and with a
 * restart (22 bytes each), as in EMV Book A.
 */
public class PAYPASS_OUTCOME {
    public byte[] OPS = new byte[8];
    public byte[] UIRDOUTCOME = new byte[22];
    public byte[] UIRDRESTART = new byte[22];
}
