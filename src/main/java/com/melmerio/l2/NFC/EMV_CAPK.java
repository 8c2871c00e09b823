package com.melmerio.l2.NFC;

// CAPK相关
public class EMV_CAPK
{
    public byte[] RID = new byte[5]; // RID
    public byte KeyID; // CA 公钥索引
    public byte[] Modul = new byte[248]; // 模
    public byte HashInd; // CA公钥哈希算法索引
    public byte ArithInd; // CA公钥算法标志
    public byte[] Exponent = new byte[3]; // 指数
    public byte[] ExpDate = new byte[3]; // CA公钥失效期
    public byte[] CheckSum = new byte[20]; // CA公钥校验值
    /**
     * Count of valid bytes in Exponent and Modul, whose arrays hold at most 3 and 248.
     */
    public byte ExponentLen; // 指数长度
    public byte ModulLen; // 模长
}
