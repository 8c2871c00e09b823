/*
 * Forwards fingerprint operations to the scannerService held by the SdkServiceConnector singleton.
 * These cover power on and off, enrolment, image capture, verification against all or one stored
 * template, template lookup, deletion and export, and device info, serial number and image reads.
 * Each method that calls the service catches RemoteException, prints its stack trace and falls
 * back to -1 for int results, null for the BMP read, and nothing for init. Enrolment, capture and
 * verify wrap the caller's listener in a binder stub that forwards a callback only when the
 * listener is non-null, so a null listener still runs the operation but drops its events.
 */
package com.melmerio.trans.api;

import ixrarex.payment.FingerEntryCallback;
import ixrarex.payment.FingerprintProcessor;
import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

/**
 *指纹模块API
 */
public class FingerApi {
    /**
     * 指纹类型
     */
    public enum FType {
        /**
         * Ordinal order matters here. The enrolment failed callback turns the service's stage
         * number into a constant with values()[ft], so 0 gives GRAB_IMG, 1 GENERATE_CHAR, 2
         * MERGE_CHAR and 3 STORE_CHAR. Reordering or inserting constants changes that mapping.
         */
        GRAB_IMG,//图像录入
        GENERATE_CHAR,//特征提取
        MERGE_CHAR,//模板合成
        STORE_CHAR//特征入库

    }

    /**
     * 指纹输入监听
     */
    public interface IFingerGrapImgProcess {
        /**
         * 将手指放在传感器上
         */
        void putFinger();
    }

    /**
     * 指纹输入监听
     */
    public interface IFingerEntryProcess extends IFingerGrapImgProcess{

        /**
         * 将手指放在传感器上(多次采集时每一次回调)
         */
        void entryFinger(int count);

        /**
         * 成功
         */
        void success(int count);
        /**
         *
         * 移除手指
         */
        void removeFinger();

        /**
         * 如需返回指纹图像请使用此接口获取指纹图像
         */
        void upImg();

        /**
         * 错误
         *
         * @param fType 类型
         * @param code  代码
         */
        void failed(int count, FType fType, int code);
    }

    /**
     * 初始化。
     *
     * @param sizeKB 存储区域大小
     */
    public static void FingerInit_Api(int sizeKB) {
        try {
            // The method is void, so a RemoteException here is only printed and the caller gets no
            // sign that init failed.
            SdkServiceConnector.getInstance().scannerService.init(sizeKB);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上电
     */
    public static int FingerOpen_Api() {
        try {
            return SdkServiceConnector.getInstance().scannerService.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is what a failed remote call yields; otherwise the service's own code is passed
        // through unchanged.
        return -1;
    }

    /**
     * 下电
     */
    public static int FingerClose_Api() {
        try {
            return SdkServiceConnector.getInstance().scannerService.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 录入指纹
     */
    public static int FingerEnterFp_Api(int id, int times, int caption,final IFingerEntryProcess listener) {
        try {
            // Each of the six stub callbacks forwards to the listener method of the same name with
            // its arguments unchanged; the service decides when and in what order they fire.
            return SdkServiceConnector.getInstance().scannerService.enterFinger(id, times, caption, new FingerEntryCallback.FingerEntryStub() {
                @Override
                public void entryFinger(int count) throws RemoteException {
                    if (listener != null){
                        listener.entryFinger(count);
                    }

                }

                @Override
                public void success(int count) throws RemoteException {
                    if (listener != null){
                        listener.success(count);
                    }
                }

                @Override
                public void removeFinger() throws RemoteException {
                    if (listener != null) {
                        listener.removeFinger();
                    }
                }

                @Override
                public void upImg() throws RemoteException {
                    if (listener != null) {
                        listener.upImg();
                    }
                }

                @Override
                public void failed(int count, int ft, int reason) throws RemoteException {
                    if (listener != null) {
                        // ft indexes FType.values(), so a stage of 2 reaches the listener as
                        // MERGE_CHAR. A value below 0 or above 3 throws
                        // ArrayIndexOutOfBoundsException inside this callback instead of reaching
                        // the listener.
                        listener.failed(count, FType.values()[ft], reason);
                    }
                }

                @Override
                public void putFinger() throws RemoteException {
                    if (listener != null) {
                        listener.putFinger();
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returning -1 from inside the catch gives the same result as the fall-through return
            // used by the other methods.
            return -1;
        }
    }

    /**
     * 将手指放在传感器上采集指纹
     */
    public static int FingerGrabImg_Api(int caption, final IFingerGrapImgProcess listener) {
        try {
            // Only the putFinger prompt is forwarded during capture; the outcome comes back as
            // grabImg's return value.
            return SdkServiceConnector.getInstance().scannerService.grabImg(caption, new FingerprintProcessor.Stub() {
                @Override
                public void putFinger() throws RemoteException {
                    if (listener != null) {
                        listener.putFinger();
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 将手指放在传感器上自动指纹对比
     */
    public static int FingerVerifyAll_Api(final IFingerGrapImgProcess listener) {
        try {
            // Matching runs against the stored templates as a whole. As with capture, the listener
            // only sees the putFinger prompt, and the result is the returned int.
            return SdkServiceConnector.getInstance().scannerService.verifyAll(new FingerprintProcessor.Stub() {
                @Override
                public void putFinger() throws RemoteException {
                    if (listener != null) {
                        listener.putFinger();
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 将手指放在传感器上对比指定模板
     *
     * @param id       模板序号
     */
    public static int FingerVerify_Api(int id, final IFingerGrapImgProcess listener) {
        try {
            return SdkServiceConnector.getInstance().scannerService.verify(id, new FingerprintProcessor.Stub() {
                @Override
                public void putFinger() throws RemoteException {
                    if (listener != null) {
                        listener.putFinger();
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 检测指定指纹模板是否存储
     */
    public static int FingerCheckIDTemplate_Api(int id) {
        try {
            return SdkServiceConnector.getInstance().scannerService.checkIdTemplate(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取下一个可用的id
     */
    public static int FingerGetNextEmptyID_Api() {
        try {
            // The id is whatever the service reports, and -1 is also what a failed remote call
            // yields, so check for -1 before enrolling with it.
            return SdkServiceConnector.getInstance().scannerService.getNextEmptyId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 导出指纹特征
     *
     * @param id 模板序号
     */
    public static int FingerExportChar_Api(int id, byte[] datam) {
        try {
            return SdkServiceConnector.getInstance().scannerService.exportChar(id, datam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 删除指定ID模板
     *
     * @param id 模板序号
     */
    public static int FingerDelete_Api(int id) {
        try {
            return SdkServiceConnector.getInstance().scannerService.delete(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 删除所有模板
     */
    public static int FingerDeleteAll_Api() {
        try {
            // Removes the stored templates in one remote call; a failed call yields -1, any other
            // value is the service's reply.
            return SdkServiceConnector.getInstance().scannerService.deleteAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 返回录入模板个数
     */
    public static int FingerGetCount_Api() {
        try {
            return SdkServiceConnector.getInstance().scannerService.getCount();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取设备信息
     */
    public static int FingerGetDevInfo_Api(byte[] buff) {
        try {
            return SdkServiceConnector.getInstance().scannerService.getDevInfo(buff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取序列号
     */
    public static int FingerGetDevSN_Api(byte[] buff) {
        try {
            return SdkServiceConnector.getInstance().scannerService.getDevSn(buff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取指纹BMP源文件
     */
    public static byte[] FingerGetBmp_Api(byte[] buff) {
        try {
            // Unlike the int methods, a failed remote call here yields null, so callers must check
            // for null before using the returned bytes.
            return SdkServiceConnector.getInstance().scannerService.getBmp( buff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传指纹图像
     */
    public static int FingerUpImage_Api(byte[] output) {
        try {
            return SdkServiceConnector.getInstance().scannerService.upImage(output);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


}
