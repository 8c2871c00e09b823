package com.melmerio.trans.api;

import ixrarex.payment.ByteUtils2;

import com.melmerio.trans.api.jni.JFun;

/**
 * 
* ClassName: SignPadExApi 
* Function: 电子签名扩展模块类 .
 */
public class SignPadExApi {
	
	/**
	 * 
	 * 电签打开
	 * 
	 * @param x       笔迹在屏幕上的起始 X 坐标
	 * @param y       笔迹在屏幕上的起始 Y 坐标
	 * @return 0 正常
	 */
	public static int SPadOpenEx_Api(int x,int y)
	{
		return JFun.SPadOpenEx_jni(x, y);
	}

	/**
	 * 
	 * 电签关闭
	 * 
	 * @return 0 正常
	 */
	public static int SPadCloseEx_Api()
	{
		return JFun.SPadCloseEx_jni();
	}

	// 屏幕校准
	public static int SPadCalEx_Api()
	{
		return JFun.SPadCalEx_jni();
	}

	/**
	 * 
	 * 电签生成图片
	 * 
	 * @param sPadFile 图片缓冲区
	 * @param timeout 超时时间    
	 * @param buf              超时界面参数
	 * @param size             buf 大小
	 * @return 0 正常
	 */
	public static int SPadMakeSignEx_Api(String sPadFile, int timeout,byte buf[],int size)
	{
		// The file name is NUL-terminated for the native side. buf and size are passed as given,
		// so size should match buf.
		return JFun.SPadMakeSignEx_jni(ByteUtils2.encodeString(sPadFile+"\0"), timeout, buf, size);
	}

	/**
	 * 
	 * 电签状态
	 * 
	 * @param xy 坐标
	 * @param status 状态
	 * @return 0 正常
	 */
	public static int SPadStatusEx_Api(byte xy[],byte status[])
	{
		return JFun.SPadStatusEx_jni(xy, status);
	}
}
