package com.melmerio.l2;

/**
 * Registered through PayPass.setCallback; the kernel calls it to have a data exchange handled.
 */
public interface PayPassCB {
    public int DEKDET(int iMode, byte[] psData, int iInLen, byte[] pszPin);
}
