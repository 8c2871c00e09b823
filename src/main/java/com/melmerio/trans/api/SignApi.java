/*
 * Wraps the signature calls of the connector's paymentService. These start and stop a signing
 * session, fetch the signature as a bitmap, a length or compressed bytes, and set the board style,
 * the confirmation prompt and the re-sign count. Each wrapper catches RemoteException, prints it
 * and returns a fixed fallback instead of throwing.
 */
package com.melmerio.trans.api;

import ixrarex.payment.PrinterCallback2;
import ixrarex.payment.SdkServiceConnector;

import android.graphics.Bitmap;
import android.os.RemoteException;

/**
 * ClassName: SignApi Function: 电子签名 ...
 */
public class SignApi {
	private static final String TAG = "SignApi";


	/**
	 * 电签
	 * 
	 * @param timeout     超时时间（秒）
	 * @param content    签名框签名前提示语
	 * @param callback     用户自定义回调函数。
	 * @return 0 正常
	 */
	public static int startSign_Api(int timeout, String content, PrinterCallback2 callback) {
		try {
			// Any RemoteException is printed and the method returns -1.
			SdkServiceConnector.getInstance().paymentService.startSign(timeout, content, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	/**
	 * 电签
	 * 
	 * @param timeout     超时时间（秒）
	 * @param content    签名框签名前提示语
	 *
	 * @return 0 正常
	 */
	public static int startSign_Api(int timeout, String content){

		// Same as the three-argument form with a null callback, so it also returns 0 or -1.
		return startSign_Api(timeout, content, null);
	}

	/**
	 * 停止电签
	 * 
	 */
	public static void stopSign_Api() {
		try {
			SdkServiceConnector.getInstance().paymentService.stopSign();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
    /**
     * 获取签名信息
     * @return   图片
     */
	public static Bitmap getSignBmp_Api(){
		// Stays null when the remote call throws, so callers must check for null before using the
		// bitmap.
		Bitmap bitmap = null;
		try {
			bitmap = SdkServiceConnector.getInstance().paymentService.getSignBitmap();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static int getSignatureLength_Api(){
		// A failed call also yields 0, which cannot be told apart from a reported length of zero.
		int length = 0;
		try {
			length = SdkServiceConnector.getInstance().paymentService.getSignatureLength();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return length;
	}

	public static byte[] getSignatureCompressData_Api(){
		try {
			return SdkServiceConnector.getInstance().paymentService.getSignatureCompressData();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Reached only when the call throws; a normal call returns whatever the service gives,
		// null included.
		return null;
	}
	// 设置签名板的样式
	public static void setSignBoardStyle(int style){
		try {
			SdkServiceConnector.getInstance().paymentService.setSignBoardStyle(style);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// 是否弹窗提示用户
	public static void isToastConfirm(boolean isToastConfirm){
		try {
			SdkServiceConnector.getInstance().paymentService.setToastConfirm(isToastConfirm);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	// 设置重签次数
	public static void setResignCount(int count){
		try {
			SdkServiceConnector.getInstance().paymentService.setResignCount(count);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


}
