package com.melmerio.emvcb;

/**
 * Holds the offline PIN block that the PIN pad returned, for the EMV kernel's PIN callback.
 */
public class EmvCallBackImpl {
    private static byte[] offlinePin;

    public static void setOfflinePin(byte[] pinBlock) {
        offlinePin = pinBlock;
    }
}
