package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.Bundle;
import android.os.RemoteException;

import javax.security.auth.x500.X500Principal;

/**
 *硬加锁接口
 */
public class HsmApi {
    /**
     * 查询证书
     * @param operation 操作
     * @return null:失败
     */
    public static String[] queryCertificates_Api(int operation) {
        // A thrown RemoteException also yields null. A null result does not tell a service refusal
        // apart from a lost connection.
        try {
            return SdkServiceConnector.getInstance().tokenService.queryCertificates(operation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除证书
     * @param operation 操作
     * @param alias           密钥别名
     * @return false:删除失败
     */
    public static boolean deleteCertificate_Api(int operation, String alias) {
        try {
            // false also results from a RemoteException. It does not by itself mean the
            // certificate is still stored.
            return SdkServiceConnector.getInstance().tokenService.deleteCertificate(operation, alias);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取证书
     * @param operation 操作
     * @param alias 密钥别名
     * @param type 证书类型
     * @return null:失败
     */
    public static byte[] getCertificate_Api(int operation, String alias, int type) {
        try {
            return SdkServiceConnector.getInstance().tokenService.getCertificate(operation, alias, type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * CA根证书注入
     * @param operation 操作
     * @param alias 密钥别名
     * @param rootCertificate 证书数据
     * @param indexOfKey 主密钥索引
     * @return false:注入失败
     */
    public static boolean injectRootCertificate_Api(int operation, String alias, byte[] rootCertificate, int indexOfKey) {
        try {
            // false covers both a refused injection and a failed remote call.
            return SdkServiceConnector.getInstance().tokenService.injectRootCertificate(operation, alias, rootCertificate, indexOfKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注入私钥
     * @param keyData 密钥数据
     * @return false:注入失败
     */

    public static boolean injectPrivateKey_Api(byte[] keyData, int len) {
        try {
            return SdkServiceConnector.getInstance().tokenService.injectPrivateKey(keyData, len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 导入公钥证书
     * @param digest   证书签名算法
     * @param alias    密钥别名
     * @param keyData  证书数据
     * @param index    密钥索引
     * @return false:注入失败
     */
    public static boolean injectPublicKeyCertificate_Api(String digest, String alias, byte[] keyData, int index) {
        try {
            return SdkServiceConnector.getInstance().tokenService.injectPublicKeyCertificate(digest, alias, keyData, index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取随机数
     * @param size 大小
     * @return null:失败
     */
    public static byte[] generateRandom_Api(int size) {
        try {
            // size is forwarded without a check. A RemoteException yields null rather than an
            // empty array.
            return SdkServiceConnector.getInstance().tokenService.generateRandom(size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成CSR
     * @param alias  密钥别名
     * @param name 密钥属性
     * @return null:失败
     */
    public static byte[] generateCSR_Api(String alias, X500Principal name) {
        try {
            // The subject name travels in a Bundle as a Serializable entry under the key
            // "X500Principal". X500Principal implements Serializable. A fresh Bundle is built on
            // every call.
            Bundle bundle = new Bundle();
            bundle.putSerializable("X500Principal", name);
            return SdkServiceConnector.getInstance().tokenService.generateCsr(alias,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成密钥对
     * @param alias  别名
     * @param algorithm   算法类型
     * @param indexOfKey 主密钥类型
     */
    public static boolean generateKeyPair_Api(String alias, int algorithm, int indexOfKey) {
        try {
            return SdkServiceConnector.getInstance().tokenService.generateKeyPair(alias, algorithm, indexOfKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 直接密钥加密
     * @param type       密钥类型
     * @param keyAlias 密钥别名
     * @param msg      [in]明文消息
     * @return null:失败
     */
    public static byte[] encrypt_Api(int type, String keyAlias, byte[] msg) {
        try {
            // Returns null when the remote call throws. Callers cannot tell this apart from a
            // service that returns null for bad input.
            return SdkServiceConnector.getInstance().tokenService.encrypt(type, keyAlias, msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 直接密钥解密
     *
     * @param type      密钥类型
     * @param decAlias  解密标识符
     * @param encrypted [in]密文消息
     * @return null:失败
     */
    public static byte[] decrypt_Api(int type, String decAlias, byte[] encrypted) {
        try {
            return SdkServiceConnector.getInstance().tokenService.decrypt(type, decAlias, encrypted);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除密钥对
     * @param keyAlias 密钥别名
     * @return false:删除失败
     */
    public static boolean deleteKeyPair_Api(String keyAlias) {
        try {
            return SdkServiceConnector.getInstance().tokenService.deleteKeyPair(keyAlias);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取剩余空间
     */
    public static long getFreeSpace_Api() {
        try {
            // Returns 0 when the remote call throws. This reads the same as a store with no free
            // space.
            return SdkServiceConnector.getInstance().tokenService.getFreeSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 安全环境是否被破坏
     */
    public static boolean isTampered_Api() {
        try {
            // Returns true when the remote call throws. An unreachable secure environment is not
            // treated as intact.
            return SdkServiceConnector.getInstance().tokenService.isTampered();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 重置密钥
     * @return false:重置失败
     */
    public static boolean resetKeyStore_Api() {
        try {
            // Returns false when the remote call throws, so the caller can tell that the key
            // store was not reset.
            SdkServiceConnector.getInstance().tokenService.resetKeyStore();
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


}
