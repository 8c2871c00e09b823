/*
 * Pairs a maximum and minimum address with a fixed 8-byte record: MaxAddr sits at bytes 0-3 and
 * MinAddr at bytes 4-7. Both are encoded by ByteUtils2, and toBean and toBytes use the same
 * helpers, so a round trip keeps both values.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class Addr{

    private int MaxAddr;

    private int MinAddr;


    public int getMaxAddr(){return MaxAddr;}

    public int getMinAddr(){return MinAddr;}

    public void setMaxAddr(int MaxAddr){this.MaxAddr = MaxAddr;}

    public void setMinAddr(int MinAddr){this.MinAddr = MinAddr;}

    /**
     * Fixed at two 4-byte ints; toBytes allocates exactly this length.
     */
    public int size(){return 8;}


    /**
     * infos must hold at least 8 bytes, or arraycopy throws IndexOutOfBoundsException.
     */
    public void toBean(byte[] infos) {
        byte[] MaxAddr_Temp = new byte[4];
        java.lang.System.arraycopy(infos, 0 + 0,MaxAddr_Temp, 0, 4);
        this.MaxAddr = ByteUtils2.bytesToInt(MaxAddr_Temp);

        byte[] MinAddr_Temp = new byte[4];
        java.lang.System.arraycopy(infos, 0 + 4,MinAddr_Temp, 0, 4);
        this.MinAddr = ByteUtils2.bytesToInt(MinAddr_Temp);
    }

    public byte[] toBytes() {
        byte[] infos = new byte[size()];
        byte[] MaxAddr_Temp = ByteUtils2.intToBytes(MaxAddr);
        System.arraycopy(MaxAddr_Temp, 0, infos, 0, MaxAddr_Temp.length);
        byte[] MinAddr_Temp = ByteUtils2.intToBytes(MinAddr);
        System.arraycopy(MinAddr_Temp, 0, infos, 4, MinAddr_Temp.length);
        return infos;
    }
}
