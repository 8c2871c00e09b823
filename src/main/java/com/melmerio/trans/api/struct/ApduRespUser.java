/*
 * Holds a card command result for application code, using its own flat byte record. LenOut is a
 * 4-byte int at offsets 0-3, DataOut starts at 4 (512 bytes by default), then SWA and SWB follow,
 * zero-padded to a multiple of 4. Unlike ApduResp there is no read-status byte and the length
 * field is wider, so the two records cannot be read with each other's toBean. Offsets depend on
 * DataOut's current length, so replacing DataOut changes size() and the layout.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

/**
 * 命令结果响应信息结构(上层应用调用)
 *
 */
public class ApduRespUser {

    /**
     * APDU响应数据
     */
    private byte[] DataOut = new byte[512];
    /**
     * APDU响应数据长度
     */
    private int LenOut;
    /**
     * SW1响应数据
     */
    private byte SWA;
    /**
     * SW2响应数据
     */
    private byte SWB;

    public byte[] getDataOut(){
        return DataOut;
    }

    public int getLenOut(){
        return LenOut;
    }

    public byte getSWA(){
        return SWA;
    }

    public byte getSWB(){
        return SWB;
    }

    public void setDataOut(byte[] DataOut){
        this.DataOut = DataOut;
    }

    public void setLenOut(int LenOut){
        this.LenOut = LenOut;
    }

    public void setSWA(byte SWA){
        this.SWA = SWA;
    }

    public void setSWB(byte SWB){
        this.SWB = SWB;
    }

    public int size(){
        // Default example: 4+512+1+1 = 518, and 518 % 4 = 2, so size() returns 520.
        int len = 4 + DataOut.length + 1 + 1;
        int mold = len % 4;
        if(mold==0){
            return len;
        }else{
            return len + 4 - mold;
        }
    }

    /**
     * infos must hold at least 4+DataOut.length+2 bytes (518 by default); DataOut is replaced by a
     * fresh copy of that length.
     */
    public void toBean(byte[] infos) {
        byte[] LenOut_Temp = new byte[4];
        System.arraycopy(infos, 0 + 0,LenOut_Temp, 0, 4);
        this.LenOut = ByteUtils2.bytesToInt(LenOut_Temp);

        byte[] DataOut_Temp = new byte[DataOut.length];
        System.arraycopy(infos, 0 + 4,DataOut_Temp, 0, DataOut.length);
        this.DataOut = DataOut_Temp;

        byte[] SWA_Temp = new byte[1];
        System.arraycopy(infos, 0 + 4 + DataOut.length,SWA_Temp, 0, 1);
        this.SWA = SWA_Temp[0];

        byte[] SWB_Temp = new byte[1];
        System.arraycopy(infos, 0 + 4 + DataOut.length + 1,SWB_Temp, 0, 1);
        this.SWB = SWB_Temp[0];
    }

    public byte[] toBytes() {
        byte[] infos = new byte[size()];
        byte[] LenOut_Temp = ByteUtils2.intToBytes(LenOut);
        System.arraycopy(LenOut_Temp, 0, infos, 0, LenOut_Temp.length);
        byte[] DataOut_Temp = new byte[DataOut.length];
        System.arraycopy(DataOut, 0, infos, 4, DataOut.length);
        byte[] SWA_Temp = new byte[]{SWA};
        System.arraycopy(SWA_Temp, 0, infos, 4 + DataOut.length, SWA_Temp.length);
        byte[] SWB_Temp = new byte[]{SWB};
        System.arraycopy(SWB_Temp, 0, infos, 4 + DataOut.length + 1, SWB_Temp.length);
        // With the defaults this leaves 2 zero bytes at offsets 518-519.
        int len = 4 + DataOut.length + 1 + 1;
        int mold = len % 4;
        if(mold != 0){
            byte[] other = new byte[4-mold];
            System.arraycopy(other, 0, infos, len, other.length);
        }
        return infos;
    }
}
