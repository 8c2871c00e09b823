package com.melmerio.trans.api;

import ixrarex.payment.ByteUtils2;

import com.melmerio.trans.api.jni.JFun;

/**
 * 
* ClassName: ScanExApi 
* Function: 扫描扩展模块类 .
 */
public class ScanExApi {
	
	/**
	 * 
	 * 打开扫描
	 * 
	 * @return 0 正常
	 */
	public static int ScanOpenEx_Api()
	{
		return JFun.ScanOpenEx_jni();
	}

	/**
	 * 
	 * 获取扫码结果
	 * 
	 * @param data 结果
	 * @param timeout_ms 超时时间
	 * @return 0 正常
	 */
	public static int ScanGetDataEx_Api(byte data[],int timeout_ms)
	{
		// timeout_ms is passed to the native layer unchanged.
		return JFun.ScanGetDataEx_jni(data, timeout_ms);
	}

	/**
	 * 
	 * 关闭扫描
	 * 
	 * @return 0 正常
	 */
	public static int ScanCloseEx_Api()
	{
		return JFun.ScanCloseEx_jni();
	}

	/**
	 * 
	 * 设置扫描码的类型
	 * 
	 * @param codes              扫描码类型
	 */
	public static void ScanSetTypeEx_Api(int codes)
	{
		JFun.ScanSetTypeEx_jni(codes);
	}

	/**
	 * 
	 * 从图片缓冲区扫码
	 * 
	 * @param bmp 图片缓冲区
	 * @param bmpPath           保存路径
	 * @return 0 正常
	 */
	public static int ScanBcr128BmpEx_Api(String bmp,String bmpPath)
	{
		// A trailing "\0" is appended so the native side receives NUL-terminated byte strings.
		return JFun.ScanBcr128BmpEx_jni(ByteUtils2.encodeString(bmp+"\0"), ByteUtils2.encodeString(bmpPath+"\0"));
	}

	/**
	 * 
	 * 从图片缓冲区扫码
	 * 
	 * @param bmp 图片缓冲区
	 * @param bmpPath           保存路径
	 * @return 0 正常
	 */
	public static int ScanBcr39BmpEx_Api(String bmp,String bmpPath)
	{
		// Same NUL termination as the Code 128 variant.
		return JFun.ScanBcr39BmpEx_jni(ByteUtils2.encodeString(bmp+"\0"), ByteUtils2.encodeString(bmpPath+"\0"));
	}
}
