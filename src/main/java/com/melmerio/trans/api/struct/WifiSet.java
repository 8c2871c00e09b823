package com.melmerio.trans.api.struct;

/**
 * Wi-Fi settings block of CommParaStruc. Nothing in the tree reads or sets a field of it, so it carries none
 * and takes no bytes in CommParaStruc's image.
 */
public class WifiSet {

    public int size() {
        return 0;
    }

    public void toBean(byte[] inbyte) {
    }

    public byte[] toBytes() {
        return new byte[size()];
    }
}
