/*
 * Runs DES and 3DES in Java through javax.crypto in ECB mode with no padding, and hands CSR
 * generation, PKCS7 signing and parsing, and certificate saving to native calls in JFun. The
 * certificate methods share one pattern: encode the Java string as GBK, copy it into a zero-filled
 * array one byte longer so it ends in a 0 byte, and pass that array to the native routine.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;

import com.melmerio.trans.api.jni.JFun;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

//提供DES/3DES运算，以及SSL证书保存、PKCS7签名与解析、CSR生成等功能
public class Crypto {
    /*
    作用：3DES算法运算
    返回值：无*/
    public static void Des3Calc_Api(byte[] pSrc, byte[] pDest, byte[] pKey, int flag_Enc) {//flag_Enc 1=加密，0=解密
        try {
            byte[] keyBytes = null;
            int nULen = pSrc.length;
            // NoPadding needs whole 8-byte blocks. Empty or ragged input, or a pDest shorter than
            // pSrc, returns at once and leaves pDest untouched with no error signalled.
            if (nULen == 0 || nULen % 8 != 0) return;
            if (pDest.length < nULen) return;
            int nKeyLen = pKey.length;
            if (nKeyLen == 16)//如果密钥长度为16则进行此操作
            {
                keyBytes = new byte[24];//3DES的密钥为24
                // A 16-byte key K1|K2 becomes the 24-byte K1|K2|K1, so key bytes 0..15 give 0..15
                // then 0..7. A 24-byte key is used as given, and any other length returns.
                System.arraycopy(pKey, 0, keyBytes, 0, 16);//总共24位，前16位为一次拷贝
                System.arraycopy(pKey, 0, keyBytes, 16, 8);//后8位重复一次密钥的前8位
            } else if (nKeyLen != 24) {
                return;
            }
            int CryptMode = 0;
            if (flag_Enc == 0) {
                CryptMode = Cipher.DECRYPT_MODE;
            } else if (flag_Enc == 1) {
                CryptMode = Cipher.ENCRYPT_MODE;
            } else {
                return;
            }
            // ECB handles each 8-byte block alone and NoPadding keeps the output length equal to
            // the input, so outData fits pDest after the check above. Any exception ends in the
            // empty catch, and pDest keeps what it held.
            Cipher cipher_ECB = Cipher.getInstance("DESede/ECB/NoPadding");
            SecretKeySpec keySpec_ECB = new SecretKeySpec(keyBytes != null ? keyBytes : pKey, "DESede");
            cipher_ECB.init(CryptMode, keySpec_ECB);
            byte[] outData = cipher_ECB.doFinal(pSrc);
            System.arraycopy(outData, 0, pDest, 0, outData.length);
        } catch (Exception e) {
        }
    }

    /*
   作用：DES算法运算
   返回值：无*/
    public static void DesCalc_Api(byte[] pSrc, byte[] pDest, byte[] pKey, int flag_Enc) {//flag_Enc 1=加密，0=解密
        try {
            int nULen = pSrc.length;
            if (nULen == 0 || nULen % 8 != 0) return;
            if (pDest.length < nULen) return;
            int nKeyLen = pKey.length;
            // Plain DES accepts only an 8-byte key. Unlike the 3DES method, failures here print a
            // stack trace.
            if (nKeyLen != 8) return;//DES密钥长度必须为8

            int iCryptMode = 0;
            if (flag_Enc == 0) {
                iCryptMode = Cipher.DECRYPT_MODE;
            } else if (flag_Enc == 1) {
                iCryptMode = Cipher.ENCRYPT_MODE;
            } else {
                return;
            }
            Cipher cipher_ECB = Cipher.getInstance("DES/ECB/NoPadding");
            SecretKeySpec keySpec_ECB = new SecretKeySpec(pKey, "DES");
            cipher_ECB.init(iCryptMode, keySpec_ECB);
            byte[] outData = cipher_ECB.doFinal(pSrc);
            System.arraycopy(outData, 0, pDest, 0, outData.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int SslGenCSR_Api(String issuer, int keyAlg, long deskAddr, int nMode, byte[] pCSR, byte[] pKey) {
        byte[] bConv = null;
        try {
            bConv = issuer.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return 1;
        }
        // The extra byte, zeroed by the fill, stays after the copied GBK bytes as a 0 terminator.
        byte[] bIssuer = new byte[bConv.length + 1];
        ByteArrayUtils.fillBytes(bIssuer, (byte) 0, bIssuer.length);
        ByteArrayUtils.copyAllBytes(bIssuer, bConv);
        // The native call's result is not read. The method returns 0 once it finishes, and 1 only
        // when GBK encoding is unavailable.
        JFun.SslGenCSR_jni(bIssuer, keyAlg, deskAddr, nMode, pCSR, pKey);
        return 0;
    }

    public static int SslParsePKCS7_Api(byte[] pPKCS7, int nLen) {
        int ret = 0;
        ret = JFun.SslParsePKCS7_Api(pPKCS7, nLen);
        return ret;
    }

    public static int SslSaveCertS_Api(String CA_Certification) {
        byte[] bConv = null;
        try {
            bConv = CA_Certification.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return 1;
        }
        byte[] bIssuer = new byte[bConv.length + 1];
        ByteArrayUtils.fillBytes(bIssuer, (byte) 0, bIssuer.length);
        ByteArrayUtils.copyAllBytes(bIssuer, bConv);
        // Returns the native status, so a 1 here may also mean GBK was unavailable.
        return JFun.SslSaveCertS_Api(bIssuer);
    }

    public static int SslSignPKCS7_Api(String type, byte[] pIn, int nInLen, byte[] pOut, byte[] nOutLen) {
        byte[] bConv = null;
        try {
            bConv = type.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return 1;
        }
        byte[] bIssuer = new byte[bConv.length + 1];
        ByteArrayUtils.fillBytes(bIssuer, (byte) 0, bIssuer.length);
        ByteArrayUtils.copyAllBytes(bIssuer, bConv);
        // Same as above: the native status is returned, and 1 can also come from the GBK failure
        // path.
        return JFun.SslSignPKCS7_Api(bIssuer, pIn, nInLen, pOut, nOutLen);
    }


}
