package com.melmerio.l2.NFC;

/********************************
 * Name: APDU_RESP_EMV
 * Describe:
 * apdu返回数据结构
 ********************************/
public class APDU_RESP_EMV
{
    public byte SWA;                // 状态字
    public byte SWB; 				// 状态字
    /**
     * Only the first LenOut bytes of DataOut are meaningful; it holds 512.
     */
    public short LenOut; 				// 返回数据长度
    public byte[] DataOut = new byte[512];      // 返回数据
}
