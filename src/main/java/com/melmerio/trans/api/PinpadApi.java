/*
 * Exposes PIN-pad operations as static methods, most of which pass their arguments unchanged to
 * JFun native methods and return its status code. PPGetEMVOfflinePin_Api chains PPGetExpress_Api
 * with EmvCallBackImpl. PPGetScanfEx_Api does not use JFun at all: it packs its arguments into a
 * frame, writes it through ExComm and copies the reply back. The class keeps no state of its own.
 */
package com.melmerio.trans.api;

import ixrarex.payment.AppLogger;
import ixrarex.payment.ByteArrayUtils;

import com.melmerio.emvcb.EmvCallBackImpl;
import com.melmerio.trans.api.jni.C;
import com.melmerio.trans.api.jni.JFun;

public class PinpadApi {
	public static int CoveDispAmt(byte[] DispBuf, byte[] Amt) {
		return JFun.CoveDispAmt(DispBuf, Amt);
	}
	
	 public static int PPDes_Api(int ModeFlag,int KeyNo,int KeyArea,byte[]PlainTxt,int DataLen,byte[]EncryTxt)
	 {
		return JFun.PPDes_jni(ModeFlag, KeyNo, KeyArea, PlainTxt, DataLen, EncryTxt);
	 }
	 
	 public static int PPDisAmt_Api(byte[]  DispBuf,int Len)
	 {
		return JFun.PPDisAmt_jni(DispBuf, Len);
	 }
	 
	 public static int PPGetPwd_Api(int InputTimeout, int Row,int Column, byte[]PrimaryAcc,byte[]Pwd, int SecurityLevel)
	 {
		 return JFun.PPGetPwd_jni(InputTimeout, Row, Column, PrimaryAcc, Pwd, SecurityLevel);
	 }
	 
	 public static int PPGetVersion_Api(byte[] pIdent, byte[] Buff)
	 {
		 return JFun.PPGetVersion_jni(pIdent, Buff);
	 }
	 
	 public static int PPMac_Api(int ModeFlag, int KeyNo, byte[]Indata, int ndatalen, byte[]Outdata, int KeyArea)
	 {
		return JFun.PPMac_jni(ModeFlag, KeyNo, Indata, ndatalen, Outdata, KeyArea);
	 }
	 
	 public static void PPPowerOff_Api()
	 {
		JFun.PPPowerOff_jni();
	 }
	 
	 public static void PPPowerOn_Api()
	 {
		JFun.PPPowerOn_jni();
	 }
	 
	 /**
	  * Takes byte lengths and forwards them to whichever JFun.PPPreGetPwd_jni overload best
	  * matches. The int overload below does the same for int lengths.
	  */
	 public static int PPPreGetPwd_Api(byte []Para1,byte Para1len,byte []Para3,byte Para2len)
	 {
		return JFun.PPPreGetPwd_jni(Para1,Para1len,Para3,Para2len);
	 }

	 public static int PPPreGetPwd_Api(byte []Para1,int Para1len,byte []Para3,int Para2len)
	 {
		return JFun.PPPreGetPwd_jni(Para1,Para1len,Para3,Para2len);
	 }

	 public static int PPReadPinPadSn_Api(byte[] dstSN)
	 {
		return JFun.PPReadPinPadSn_jni(dstSN);
	 }
	 
	 public static int PPSavePinPadSn_Api(byte[] srcSN)
	 {
		return JFun.PPSavePinPadSn_jni(srcSN);
	 }
	 
	 public static void PPScrCls_Api()
	 {
		JFun.PPScrCls_jni();
	 }
	 
	 /**
	  * The three int arguments are ignored. The 12-byte buffer is handed to
	  * EmvCallBackImpl.setOfflinePin only when PPGetExpress_Api returns 0. Any other status is
	  * returned and nothing is stored.
	  */
	 public static int PPGetEMVOfflinePin_Api(int arg1, int arg2, int arg3)
	 {
		 	byte[] btepinblock = new byte[12];
		 	ByteArrayUtils.fillBytes(btepinblock, 0, 12);
		 	int ret = PPGetExpress_Api(btepinblock);
		 	if(ret ==  0)
		 	{
		 		EmvCallBackImpl.setOfflinePin(btepinblock);
		 	}
			 return ret;
	 }
	
	 public static int PPGetExpress_Api(byte[] pExpress)
	 {
		return JFun.PPGetExpress_jni(pExpress);
	 } 
	 
	 /**
	  * Returns the fixed status 3 without reaching JFun or the device.
	  */
	 public static int PPGetExpress_Api()
	 {
		return 3;
	 }

	 /**
	  * Returns 238 for a null data array, ExComm.RS232WRITEFAIL if the write fails and 3 if the
	  * read fails. Otherwise it returns the first reply byte, after copying the reply into data.
	  */
	 public static int PPGetScanfEx_Api(int l,int m,int n,byte[] data,int maxLen,int minLen,int c,int timeout,int mask)
	 {
		if (data == null) return 238;

		int BUFSIZE = 600;
		byte[] send = new byte[BUFSIZE];
		byte[] resvd = new byte[BUFSIZE];
		byte[] outlen = new byte[4];
		
		// resvd[0] is a signed byte. If the read leaves it untouched, the preset (byte) 0xFF makes
		// the method return -1, and any reply status above 127 also comes back negative.
		resvd[0]=(byte) 0xFF;
		
		// Bytes 0-7 hold each argument cut to its low 8 bits. For example, maxLen 300 gives (byte)
		// 300 = 44 here, while bytes 20-23 keep the full value.
		send[0] = (byte) l;
		send[1] = (byte) m;
		send[2] = (byte) n;
		send[3] = (byte) maxLen;
		send[4] = (byte) minLen;
		send[5] = (byte) c;
		send[6] = (byte) timeout;
		send[7] = (byte) mask;
		
		byte[] tmp = new byte[4];
		ByteArrayUtils.fillBytes(tmp, 0x00, 4);
		// Bytes 8-33 repeat the arguments as 4-byte fields. The exceptions are minLen and c, which
		// stay single bytes at offsets 24 and 25. The last field ends at 30 + 4 = 34, the length
		// given to MakeRs232SendPack.
		C.U32ToU8Arr(tmp, l);
		ByteArrayUtils.copyBytes(send, 8, tmp, 0, 4);
		
		ByteArrayUtils.fillBytes(tmp, 0x00, 4);
		C.U32ToU8Arr(tmp, m);
		ByteArrayUtils.copyBytes(send, 12, tmp, 0, 4);
		
		ByteArrayUtils.fillBytes(tmp, 0x00, 4);
		C.U32ToU8Arr(tmp, n);
		ByteArrayUtils.copyBytes(send, 16, tmp, 0, 4);
		
		ByteArrayUtils.fillBytes(tmp, 0x00, 4);
		C.U32ToU8Arr(tmp, maxLen);
		ByteArrayUtils.copyBytes(send, 20, tmp, 0, 4);
		

		send[24] = (byte) minLen;
		send[25] = (byte) c;
		
		ByteArrayUtils.fillBytes(tmp, 0x00, 4);
		C.U32ToU8Arr(tmp, timeout);
		ByteArrayUtils.copyBytes(send, 26, tmp, 0, 4);
		
		ByteArrayUtils.fillBytes(tmp, 0x00, 4);
		C.U32ToU8Arr(tmp, mask);
		ByteArrayUtils.copyBytes(send, 30, tmp, 0, 4);
		
		// The returned count is the number of bytes then written from send, so the frame is built
		// inside the same array.
		int snd = ExComm.MakeRs232SendPack(ExComm.PPGETSCANFEX_API,send,34);
		AppLogger.log("client ExComm ====> ret= " +snd);
		
		if(ExComm.Rs232Write(send, snd)!=0){
			AppLogger.log("client ExComm Rs232Write ====> ret= 255");
			return ExComm.RS232WRITEFAIL;
		}
		// The same command value is used for the read as for the send.
		if(ExComm.Rs232Read(ExComm.PPGETSCANFEX_API, resvd, outlen,80000)!=0){
			AppLogger.log("client ExComm Rs232Read ====> ret=0x03 ");
			return 3;
		}

		// The four length bytes in outlen become the count of bytes copied from the start of resvd
		// into data.
		int readlen = C.lArry2int(outlen);
		ByteArrayUtils.copyBytesWithLength(data, resvd, readlen);

	
		return resvd[0];
	 }
	 
	 
	 public static int PPSetBaude_Api(int BaudeInit)
	 {
		return JFun.PPSetBaude_jni(BaudeInit);
	 }
	 
	 public static int PPWriteMKey_Api(int KeyArea, int SrcKeyArea, byte[] Key)
	 {
		return JFun.PPWriteMKey_jni(KeyArea, SrcKeyArea, Key);
	 }
	 
	 public static int PPWriteWKey_Api(int KeyNo,int MKeyNo, int DataLen, byte[] KeyValue)
	 {
		return JFun.PPWriteWKey_jni(KeyNo, MKeyNo, DataLen, KeyValue);
	 }
	 
	 public static int PPWriteKey_Api(int KeyNo, int MKeyNo, byte[] KeyValue, int Flag, int NumOfTimes, byte[] ProtectKey)
	 {
		 return JFun.PPWriteKey_jni(KeyNo, MKeyNo, KeyValue, Flag, NumOfTimes, ProtectKey) ;
	 }
	 
	 public static int PPWriteIcBcKey_Api(byte[] SourceKeyIdx, int KeyIdx, int ModeFlag,int KeyFlag, int len, byte[] SerialIn) 
	 {
		 return JFun.PPWriteIcBcKey_jni(SourceKeyIdx, KeyIdx, ModeFlag, KeyFlag, len, SerialIn);
	 }
}
