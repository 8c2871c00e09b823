package com.melmerio.l2.NFC;

/********************************
 * Name: APDU_SEND_EMV
 * Describe:
 * 发送apdu数据结构
 ********************************/
public class APDU_SEND_EMV
{
    public byte[] Command = new byte[4];	// 命令头
    /**
     * Count of valid bytes at the start of DataIn, which holds 512.
     */
    public short Lc; 				// 有效数据长度
    public byte[] DataIn = new byte[512];       // 数据
    public short Le; 				// 期望返回长度
}
