package com.melmerio.l2;

/**
 * A torn-transaction record, as PayPass.CleanTornRecord_Api returns it. Nothing in the tree reads
 * a field of it.
 */
public class PAYPASS_TORN_RECORD {
}
