/*
 * Static methods that take raw values and byte arrays and forward them to the serial, system,
 * file, contact-card and contactless-card APIs. The file methods decode names from GBK bytes and
 * turn any exception into a fixed return code. The card command methods first unpack the flat
 * ApduSend byte layout into an object. They then run the command and copy the flattened ApduResp
 * back into the caller's output array. No state is kept between calls.
 */
package com.melmerio.trans.api.jni;

import ixrarex.payment.ByteArrayUtils;

import com.melmerio.trans.api.ExComm;
import com.melmerio.trans.api.FileApi;
import com.melmerio.trans.api.IcApi;
import com.melmerio.trans.api.PiccApi;
import com.melmerio.trans.api.PiccExApi;
import com.melmerio.trans.api.Rs232Api;
import com.melmerio.trans.api.SystemApi;
import com.melmerio.trans.api.struct.ApduResp;
import com.melmerio.trans.api.struct.ApduSend;

public class JCallback {

	public static int Rs232ReadC(int port, byte[] OutBuf/*out*/, byte[] pOutLen/*out*/, int Outtime)
	{
		return ExComm.Rs232Read(port, OutBuf, pOutLen, Outtime);
	}
    public static int PPPortSetBaudC(int port ,int baud, int parity, int stop)
    {
		return ExComm.PPPortSetBaud(port, baud, parity, stop);
    }
	public static int Rs232WriteC(byte[] Buf, int BufLen) {
		return ExComm.Rs232Write(Buf,BufLen);
	}
	public static int  SigPadCommandC(int iLen, byte[] iContent, byte[] oLen, int oContent)
    {
        return ExComm.SigPadCommand(iLen, iContent, oLen, oContent);
    }
	public static void Delay_Api(int iTime){
		SystemApi.Delay_Api(iTime);
	}
	public static void GetSysTime_Api(byte[] DateTime){
		SystemApi.GetSysTime_Api(DateTime);
	}
	public static int  SaveWholeFile_Api(byte[] Filename, byte[] Buffer, int iLen){
		try {
			// The whole array is decoded, so any trailing zero bytes become characters in the
			// name; any exception, from decoding or from FileApi, returns 1.
			return FileApi.SaveWholeFile_Api(new String(Filename, "GBK"), Buffer, iLen);
		} catch (Exception e) {
			return 1;
		}
	}
	public static int  GetFileSize_Api(byte[] Filename){
		try {
			// Unlike the other file wrappers, a failure here returns 0 instead of 1.
			return FileApi.GetFileSize_Api(new String(Filename, "GBK"));
		} catch (Exception e) {
			return 0;
		}
	}
	public static int  DelFile_Api(byte[] Filename){
		try {
			// Same decoding and failure rule as SaveWholeFile_Api: any exception returns 1.
			return FileApi.DelFile_Api(new String(Filename, "GBK"));
		} catch (Exception e) {
			return 1;
		}
	}
	public static int  ReNameFile_Api(byte[] SrcFile, byte[] DestrFile){ 
		try {
			// Both names are decoded with GBK; if either conversion or the rename throws, 1 is
			// returned.
			return FileApi.ReNameFile_Api(new String(SrcFile, "GBK"),new String(DestrFile, "GBK"));
		} catch (Exception e) {
			return 1;
		}
	}
	public static int  ReadFile_Api(byte[] Filename, byte[] Buffer, int iOffset, byte[] iLen){
		try {
			// The iLen byte array is passed through unchanged to FileApi.
			return FileApi.ReadFile_Api(new String(Filename, "GBK"),Buffer, iOffset, iLen);
		} catch (Exception e) {
			return 1;
		}
	}
	public static int  WriteFile_Api(byte[] Filename, byte[] Buffer, int iOffset, int iLen){
		try {
			return FileApi.WriteFile_Api(new String(Filename, "GBK"),Buffer, iOffset, iLen);
		} catch (Exception e) {
			return 1;
		}
	}
	
	public static int PortSends_Api(int Port, byte[] TxBuffer, int iSendLen){
		return Rs232Api.PortSends_Api(Port, TxBuffer, iSendLen);

	}
	public static int IccDetect_Api(int iSlotType){
		return IcApi.IccDetect_Api(iSlotType);
	}
	public static int IccInit_Api(int ucSlot, int ucVcc, byte[] psAtr, byte[] pucAtrLen){
		return IcApi.IccInit_Api(ucSlot, ucVcc, psAtr, pucAtrLen);
	}
	
	public static void IccIsoCommand_Api(byte ucSlot, byte[] pApduSend, byte[] pApduResp){
		// Fresh request and response objects per call, so nothing carries over between commands.
		ApduSend    apdusend 	= new ApduSend();
		ApduResp 	apduresp 	= new ApduResp();
		// pApduSend must hold at least 309 bytes (4+2+300+2+1) in ApduSend's layout, or arraycopy
		// throws.
		apdusend.toBean(pApduSend);
		IcApi.IccIsoCommand_Api(ucSlot, apdusend, apduresp);
		// With a 300-byte dataOut, toBytes yields 308 bytes (305 padded up to a multiple of 4),
		// which are copied into pApduResp.
		ByteArrayUtils.copyAllBytes(pApduResp, apduresp.toBytes());
	}

	public static void  PiccIsoCommandEx_Api(byte[] ApduSend_Int, byte[] ApduResp_Int){
		ApduSend    apdusend 	= new ApduSend();
		ApduResp 	apduresp 	= new ApduResp();
		// Same request layout and 309-byte minimum as IccIsoCommand_Api.
		apdusend.toBean(ApduSend_Int);
		PiccExApi.PiccIsoCommandEx_Api(apdusend, apduresp);
		ByteArrayUtils.copyAllBytes(ApduResp_Int, apduresp.toBytes());
	}
	public static void PiccIsoCommand_Api(byte[] ApduSend_Int, byte[] ApduResp_Int){
		ApduSend    apdusend 	= new ApduSend();
		ApduResp 	apduresp 	= new ApduResp();
		apdusend.toBean(ApduSend_Int);
		// Goes to the contactless API instead of the extended one; the packing is the same as in
		// PiccIsoCommandEx_Api.
		PiccApi.PiccIsoCommand_Api(apdusend, apduresp);
		ByteArrayUtils.copyAllBytes(ApduResp_Int, apduresp.toBytes());
	}
}
