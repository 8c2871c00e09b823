/*
 * Passes file calls straight to native routines in JFun. Each method appends a NUL to every name,
 * encodes it with ByteUtils2.encodeString, and returns the native result unchanged. Names bypass
 * FileApi's ChangDir and FileNameEncoding, so drive prefixes are not mapped here.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteUtils2;

import com.melmerio.trans.api.jni.JFun;

public class FileExApi {
    public static int DelFileEx_Api(String FileName) {
        return JFun.DelFileEx_jni(ByteUtils2.encodeString(FileName + "\0"));
    }

    public static int GetFileSizeEx_Api(String FileName) {
        return JFun.GetFileSizeEx_jni(ByteUtils2.encodeString(FileName + "\0"));
    }

    public static int ReNameFileEx_Api(String TempFileName, String DstFileName) {
        return JFun.ReNameFileEx_jni(ByteUtils2.encodeString(TempFileName + "\0"), ByteUtils2.encodeString(DstFileName + "\0"));
    }

    /**
     * pReadBuf and pulReadLen go to the native call as they are.
     */
    public static int ReadFileEx_Api(String FileName, byte[] pReadBuf, int ulOffset, byte[] pulReadLen) {
        return JFun.ReadFileEx_jni(ByteUtils2.encodeString(FileName + "\0"), pReadBuf, ulOffset, pulReadLen);
    }

    public static int SaveWholeFileEx_Api(String FileName, byte[] pData, int ulDataLen) {
        return JFun.SaveWholeFileEx_jni(ByteUtils2.encodeString(FileName + "\0"), pData, ulDataLen);
    }

    public static int WriteFileEx_Api(String FileName, byte[] pData, int ulOffset, int ulDataLen) {
        return JFun.WriteFileEx_jni(ByteUtils2.encodeString(FileName + "\0"), pData, ulOffset, ulDataLen);
    }

}
