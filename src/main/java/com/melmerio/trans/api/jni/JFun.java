/*
 * Only declarations live here, with no Java bodies and no fields: each static native method is
 * bound to the vendor library at run time. Calling one before that library has been loaded throws
 * UnsatisfiedLinkError. Wrappers such as PiccExApi pack their structs into byte arrays, pass them
 * in, and unpack the reply only when the status is 0.
 */
package com.melmerio.trans.api.jni;

/**
 * The vendor library's native entry points behind the Ex APIs (the external PIN pad, screen,
 * scanner and sign pad on the serial line), the Ex file calls, the SSL helpers and system init.
 * String arguments arrive as NUL-terminated byte strings; ints are status codes, 0 for success.
 */
public class JFun {
    public static native int CoveDispAmt(byte[] DispBuf, byte[] Amt);
    public static native int DelFileEx_jni(byte[] FileName);
    public static native int FileCRC32_jni(byte[] FileName, int Len, byte[] Sum);
    public static native int GetFileSizeEx_jni(byte[] FileName);
    public static native int LedLightOffEx_jni(int LedNo);
    public static native int LedLightOnEx_jni(int LedNo);
    /**
     * PiccExApi passes send.toBytes() and an empty buffer of resp.size() bytes. The native side
     * writes the reply into that buffer, which is read back into the ApduResp only on a 0 return.
     */
    public static native int PiccIsoCommandEx_jni(byte[] ApduSend, byte[] ApduResp);
    public static native int PPDes_jni(int ModeFlag, int KeyNo, int KeyArea, byte[] PlainTxt, int DataLen, byte[] EncryTxt);
    public static native int PPDisAmt_jni(byte[] DispBuf, int Len);
    /**
     * Java passes arrays by reference but ints by value. Any result beyond the returned status can
     * therefore come back only through a byte[] argument that the caller allocates before the
     * call.
     */
    public static native int PPGetExpress_jni(byte[] pExpress);
    public static native int PPGetPwd_jni(int InputTimeout, int Row, int Column, byte[] PrimaryAcc, byte[] Pwd, int SecurityLevel);
    public static native int PPGetVersion_jni(byte[] pIdent, byte[] Buff);
    public static native int PPMac_jni(int ModeFlag, int KeyNo, byte[] Indata, int ndatalen, byte[] Outdata, int KeyArea);
    /**
     * Unlike most calls here this returns void, so a failure to power the pad on or off is not
     * reported to the caller.
     */
    public static native void PPPowerOff_jni();
    public static native void PPPowerOn_jni();
    public static native int PPPreGetPwd_jni(byte[] Para1, int Para1len, byte[] Para3, int Para2len);
    public static native int PPReadPinPadSn_jni(byte[] dstSN);
    public static native int PPSavePinPadSn_jni(byte[] srcSN);
    public static native void PPScrCls_jni();
    public static native int PPSetBaude_jni(int BaudeInit);
    public static native int PPWriteIcBcKey_jni(byte[] SourceKeyIdx, int KeyIdx, int ModeFlag, int KeyFlag, int len, byte[] SerialIn);
    public static native int PPWriteKey_jni(int KeyNo, int MKeyNo, byte[] KeyValue, int Flag, int NumOfTimes, byte[] ProtectKey);
    public static native int PPWriteMKey_jni(int KeyArea, int SrcKeyArea, byte[] Key);
    public static native int PPWriteWKey_jni(int KeyNo, int MKeyNo, int DataLen, byte[] KeyValue);
    public static native int ReNameFileEx_jni(byte[] TempFileName, byte[] DstFileName);
    /**
     * The offset goes in as an int, but the length argument is a byte[], so the native side can
     * write a value back through it.
     */
    public static native int ReadFileEx_jni(byte[] FileName, byte[] pReadBuf, int ulOffset, byte[] pulReadLen);
    public static native int SPadCalEx_jni();
    public static native int SPadCloseEx_jni();
    public static native int SPadMakeSignEx_jni(byte[] sPadFile, int timeout, byte[] buf, int size);
    public static native int SPadOpenEx_jni(int x, int y);
    public static native int SPadStatusEx_jni(byte[] xy, byte[] status);
    public static native int SaveWholeFileEx_jni(byte[] FileName, byte[] pData, int ulDataLen);
    public static native int ScanBcr128BmpEx_jni(byte[] bmp, byte[] bmpPath);
    public static native int ScanBcr39BmpEx_jni(byte[] bmp, byte[] bmpPath);
    public static native int ScanCloseEx_jni();
    public static native int ScanGetDataEx_jni(byte[] data, int timeout_ms);
    public static native int ScanOpenEx_jni();
    /**
     * Returns void, so whether the requested code types were accepted can't be checked from Java.
     */
    public static native void ScanSetTypeEx_jni(int codes);
    public static native void ScrBackLightEx_jni(int status);
    public static native void ScrClrLineEx_jni(int ausStartLine, int ausEndLine);
    public static native void ScrClsEx_jni();
    /**
     * Java strings have no trailing zero, so the title must be encoded to bytes and given a
     * terminating 0 byte before it is passed.
     */
    public static native void ScrDispEx_jni(int line, int column, byte[] szTitle, int iMode);
    public static native int ScrDispSetEx_jni(int max_col, byte[] szTitleFont, byte[] szNormalFont);
    public static native void ScrFontSetEx_jni(int mode);
    public static native void ScrFrameSetColorEx_jni(int Enable, int x, int y);
    public static native void ScrGrayEx_jni(int lvl);
    public static native int SslGenCSR_jni(byte[] issuer, int keyAlg, long deskAddr, int nMode, byte[] pCSR, byte[] pKey);
    public static native int SslParsePKCS7_Api(byte[] pPKCS7, int nLen);
    public static native int SslSaveCertS_Api(byte[] CA_Certification);
    public static native int SslSignPKCS7_Api(byte[] type, byte[] pIn, int nInLen, byte[] pOut, byte[] nOutLen);
    /**
     * Returns void like the screen calls, so an initialisation failure gives no status code here.
     */
    public static native void SystemInit_jni(int RunFlag, byte[] param);
    public static native int WriteFileEx_jni(byte[] FileName, byte[] pData, int ulOffset, int ulDataLen);
}
