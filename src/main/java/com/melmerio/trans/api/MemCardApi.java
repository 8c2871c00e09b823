/*
 * Bridges struct-based callers to private native methods of the same names. Each public overload
 * serializes MemCardInfo or MemCardPwd with toBytes, allocates an output array sized by
 * MemCardOut.size(), calls the native method and decodes the array back into the MemCardOut with
 * toBean. The native return code is passed back to the caller unchanged.
 */
package com.melmerio.trans.api;

import com.melmerio.trans.api.struct.MemCardInfo;
import com.melmerio.trans.api.struct.MemCardOut;
import com.melmerio.trans.api.struct.MemCardPwd;

public class MemCardApi {
	private native static int MemIccCheck_Api(byte[] aucCardType, int aucPort,byte[] aucOutInfo); 
	private native static int MemIccReadData_Api(byte[] aucCardType, int aucPort, int uiReadLen,byte[] psData);
	private native static int MemIccPwdProc_Api(byte[] aucCardType, byte[] psInData, byte[] aucOutInfo);
	private native static int MemIccPowerOff_Api(byte[] aucCardType);
	private native static int MemIccPowerOn_Api(byte[] aucCardType);
	private native static int MemIccWriteData_Api(byte[] aucCardType, byte[] psData, int uiWriteLen, int aucPort, byte[] aucOutInfo);
	private native static int Mem4442IccGetPwdCount_Api(byte[] psCount);
	/**
	 * toBean runs whatever the return code, so on failure the MemCardOut is filled from whatever
	 * the native call left in the zeroed array.
	 */
	public static int MemIccCheck_Api(MemCardInfo tMemCardInfo, int aucPort, MemCardOut tMemCardOut) {
		byte[] xxxx = new byte[tMemCardOut.size()];
		int ret = MemIccCheck_Api(tMemCardInfo.toBytes(), aucPort, xxxx);
		tMemCardOut.toBean(xxxx);
		return ret;
	}

	/**
	 * uiReadLen is passed to the native call as given; the output array is still sized by
	 * tMemCardOut.size(), not by uiReadLen.
	 */
	public static int MemIccReadData_Api(MemCardInfo tMemCardInfo, int aucPort, int uiReadLen, MemCardOut tMemCardOut) {
		byte[] xxxx = new byte[tMemCardOut.size()];
		int ret = MemIccReadData_Api(tMemCardInfo.toBytes(), aucPort, uiReadLen, xxxx);
		tMemCardOut.toBean(xxxx);
		return ret;
	}

	/**
	 * The password struct is serialized separately and passed as the input data to the native
	 * call.
	 */
	public static int MemIccPwdProc_Api(MemCardInfo tMemCardInfo, MemCardPwd tMemCardPwd, MemCardOut tMemCardOut) {
		byte[] xxxx = new byte[tMemCardOut.size()];
		int ret = MemIccPwdProc_Api(tMemCardInfo.toBytes(), tMemCardPwd.toBytes(), xxxx);
		tMemCardOut.toBean(xxxx);
		return ret;
	}
	/**
	 * Power off and power on only serialize the card info and return the native code, with no
	 * output to decode.
	 */
	public static int MemIccPowerOff_Api(MemCardInfo tMemCardInfo){
		return MemIccPowerOff_Api(tMemCardInfo.toBytes());
	}
	public static int MemIccPowerOn_Api(MemCardInfo tMemCardInfo){
		return MemIccPowerOn_Api(tMemCardInfo.toBytes());
	}
	/**
	 * sData is passed to the native call without conversion, with uiWriteLen given separately.
	 */
	public static int MemIccWriteData_Api(MemCardInfo tMemCardInfo, byte[] sData, int uiWriteLen, int aucPort, MemCardOut tMemCardOut){
		byte[] xxxx = new byte[tMemCardOut.size()];
		int ret = MemIccWriteData_Api(tMemCardInfo.toBytes(), sData, uiWriteLen, aucPort, xxxx);
		tMemCardOut.toBean(xxxx);
		return ret;
	}
	/**
	 * Reuses MemCardOut as the holder for the returned count, sizing and decoding it like the
	 * other calls.
	 */
	public static int Mem4442IccGetPwdCount_Api(MemCardOut psCount){
		byte[] xxxx = new byte[psCount.size()];
		int ret = Mem4442IccGetPwdCount_Api(xxxx);
		psCount.toBean(xxxx);
		return ret;
	}
}
