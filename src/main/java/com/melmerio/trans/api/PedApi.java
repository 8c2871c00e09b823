package com.melmerio.trans.api;

/**
 * The built-in PED's native calls that SystemApi uses for the PIN pad serial number. Both return
 * 0 on success.
 */
public class PedApi {
    /**
     * Stores the serial number: two ASCII length digits followed by the serial itself.
     */
    public static native int PEDSavePinPadSn_Api(byte[] sn);

    /**
     * Computes a MAC over the device serial number with the given key and initial vector.
     */
    public static native int PEDSnMacOnly_Api(byte[] key, int keyLen, byte[] init, int mode);
}
