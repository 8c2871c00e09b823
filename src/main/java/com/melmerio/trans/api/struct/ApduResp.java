/*
 * Carries the result of one card command and maps it to and from a flat byte record. The layout is
 * readCardDataOk at offset 0, lenOut at 1-2, dataOut from offset 3, then sWA and sWB, padded with
 * zeros to a multiple of 4. Offsets follow dataOut's current length, so replacing it through
 * setDataOut changes size() and every later offset. lenOut is stored on its own and is not tied to
 * dataOut's length.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

/**
 * 命令结果响应信息结构
 */
public class ApduResp {

    /**
     * 读卡数据是否成功
     */
    public byte readCardDataOk;
    /**
     * APDU响应数据长度
     */
    public short lenOut;
    /**
     * APDU响应数据
     */
    public byte[] dataOut = new byte[300];
    /**
     * SW1响应数据
     */
    public byte sWA;
    /**
     * SW2响应数据
     */
    public byte sWB;


    public byte[] getDataOut(){
        return dataOut;}

    public short getLenOut(){
        return lenOut;}

    public byte getReadCardDataOk(){
        return readCardDataOk;}

    public byte getsWA(){
        return sWA;}

    public byte getsWB(){

        return sWB;}

    public void setDataOut(byte[] dataOut){
        this.dataOut = dataOut;}

    public void setLenOut(short lenOut){
        this.lenOut = lenOut;}

    public void setReadCardDataOk(byte readCardDataOk){
        this.readCardDataOk = readCardDataOk;}

    public void setsWA(byte sWA){
        this.sWA = sWA;}

    public void setsWB(byte sWB){
        this.sWB = sWB;}

    /**
     * Default example: 1+2+300+1+1 = 305, and 305 % 4 = 1, so the result is 305+4-1 = 308.
     */
    public int size(){
        int len = 1 + 2 + dataOut.length + 1 + 1;
        int mold = len % 4;
        if(mold==0){
            return len;
        }else{
            return len + 4 - mold;
        }
    }

    public void toBean(byte[] infos) {
        byte[] ReadCardDataOk_Temp = new byte[1];
        System.arraycopy(infos, 0 + 0,ReadCardDataOk_Temp, 0, 1);
        this.readCardDataOk = ReadCardDataOk_Temp[0];

        byte[] LenOut_Temp = new byte[2];
        System.arraycopy(infos, 0 + 1,LenOut_Temp, 0, 2);
        this.lenOut = ByteUtils2.bytesToShort(LenOut_Temp);

        // The length comes from the current dataOut, so infos must hold at least
        // 3+dataOut.length+2 bytes (305 by default); the field is then replaced by this fresh
        // copy.
        byte[] DataOut_Temp = new byte[dataOut.length];
        System.arraycopy(infos, 0 + 3,DataOut_Temp, 0, dataOut.length);
        this.dataOut = DataOut_Temp;

        byte[] SWA_Temp = new byte[1];
        System.arraycopy(infos, 0 + 3 + dataOut.length,SWA_Temp, 0, 1);
        this.sWA = SWA_Temp[0];

        byte[] SWB_Temp = new byte[1];
        System.arraycopy(infos, 0 + 3 + dataOut.length + 1,SWB_Temp, 0, 1);
        this.sWB = SWB_Temp[0];
    }

    public byte[] toBytes() {
        // The new array is zero-filled, so any unwritten tail bytes are already zero.
        byte[] infos = new byte[size()];
        byte[] ReadCardDataOk_Temp = new byte[]{readCardDataOk};
        System.arraycopy(ReadCardDataOk_Temp, 0, infos, 0, ReadCardDataOk_Temp.length);
        byte[] LenOut_Temp = ByteUtils2.shortToBytes(lenOut);
        System.arraycopy(LenOut_Temp, 0, infos, 1, LenOut_Temp.length);
        byte[] DataOut_Temp = new byte[dataOut.length];
        System.arraycopy(dataOut, 0, infos, 3, dataOut.length);
        byte[] SWA_Temp = new byte[]{sWA};
        System.arraycopy(SWA_Temp, 0, infos, 3 + dataOut.length, SWA_Temp.length);
        byte[] SWB_Temp = new byte[]{sWB};
        System.arraycopy(SWB_Temp, 0, infos, 3 + dataOut.length + 1, SWB_Temp.length);
        // Marks where the padding starts; for example 305 data bytes leave 3 zero bytes at offsets
        // 305-307 of the 308-byte result.
        int len = 3 + dataOut.length + 1 + 1;
        int mold = len % 4;
        if(mold != 0){
            byte[] other = new byte[4-mold];
            System.arraycopy(other, 0, infos, len, other.length);
        }
        return infos;
    }
}
