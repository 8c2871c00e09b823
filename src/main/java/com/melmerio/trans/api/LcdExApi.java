/*
 * Passes display and LED calls straight to the JFun native functions. Strings are first given a
 * '\0' terminator and encoded to bytes, so the native side receives C-style terminated strings.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteUtils2;

import com.melmerio.trans.api.jni.JFun;

public class LcdExApi {
	public static int LedLightOffEx_Api(int LedNo){
		return JFun.LedLightOffEx_jni(LedNo);
	}
	 
	public static int LedLightOnEx_Api(int LedNo){
		return JFun.LedLightOnEx_jni(LedNo);
	}
	public static void ScrBackLightEx_Api(int status){
		JFun.ScrBackLightEx_jni(status);
	}
	public static void ScrClrLineEx_Api(int ausStartLine, int ausEndLine){
		JFun.ScrClrLineEx_jni(ausStartLine, ausEndLine);
	}
	public static void ScrClsEx_Api(){
		JFun.ScrClsEx_jni();
	}
	public static void ScrDispEx_Api(int line, int column, String szTitle, int iMode){
		// Appends the terminator before encoding, so the byte array ends in a zero byte.
		szTitle += '\0';
		byte[] bty = ByteUtils2.encodeString(szTitle);
		JFun.ScrDispEx_jni(line, column, bty, iMode);
	}
	/**
	 * Terminates and encodes both font names separately, then returns the native result unchanged.
	 */
	public static int ScrDispSetEx_Api(int max_col, String szTitleFont, String szNormalFont){
		szTitleFont += '\0';
		byte[] bty = ByteUtils2.encodeString(szTitleFont);
		szNormalFont += '\0';
		byte[] bty1 = ByteUtils2.encodeString(szNormalFont);
		
		return JFun.ScrDispSetEx_jni(max_col, bty, bty1);
	}
	public static void ScrFontSetEx_Api(int mode){
		JFun.ScrFontSetEx_jni(mode);
	}
	public static void ScrFrameSetColorEx_Api(int Enable, int x, int y){
		JFun.ScrFrameSetColorEx_jni(Enable, x, y);
	}
	public static void ScrGrayEx_Api(int lvl){
		JFun.ScrGrayEx_jni(lvl);
	}
}
