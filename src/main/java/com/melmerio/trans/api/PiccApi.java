/*
 * Forwards contactless card and M1 block operations to the printService of SdkServiceConnector.
 * Each int method catches RemoteException, prints it and returns a preset value: 0 for
 * CommCardCommand_Api and SidCardCommand_Api, 255 for PiccCheck_Api, -1 for the byte-array
 * PiccIsoCommand_Api and 1 for the rest. The ApduSend/ApduResp overload copies the request fields
 * into a CardData3, calls piccApduCommand, and then copies the reply fields from the same object
 * into the response.
 */
package com.melmerio.trans.api;

import ixrarex.payment.CardData3;
import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

import com.melmerio.trans.api.struct.ApduResp;
import com.melmerio.trans.api.struct.ApduSend;

public class PiccApi {

	private static final String TAG = "PICCAPI";
	
	/**
	 * Returns 0 on RemoteException; the len argument and Response buffer are handed to the service
	 * unchanged.
	 */
	public static int CommCardCommand_Api(byte[] cmd, 
			 int len, 
			 byte[] Response){
		int ret = 0;
		try {
			 ret = SdkServiceConnector.getInstance().printService.commCardCommand(cmd, len, Response);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Passes block, key type and key bytes through to the service; 1 on RemoteException.
	 */
	public static int M1Authority_Api(int block, int keytype, byte[] keyvalue ){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.m1Authority(block, keytype, keyvalue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * The value and Sreg_adr are passed through unchanged, with 1 returned when the remote call
	 * throws; the increase call below follows the same rule.
	 */
	public static int M1DecreaseValue_Api(int block, int Sreg_adr, int value){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.m1DecreaseValue(block, Sreg_adr, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int M1IncreaseValue_Api(int block, int Sreg_adr, int value){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.m1IncreaseValue(block, Sreg_adr, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * DataOut is handed to the service as given; 1 on RemoteException.
	 */
	public static int M1ReadBlock_Api(int block, byte[] DataOut){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.m1ReadBlock(block, DataOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int M1WriteBlock_Api(int block, byte[] DataIn){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.m1WriteBlock(block, DataIn);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Uses 255 as the failure value, unlike the 1 used by most other methods here.
	 */
	public static int PiccCheck_Api(int cardtype, byte[] TagType, byte[] SerialNo ){
		int ret = 255;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccCheck(cardtype, TagType, SerialNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PiccClose_Api(){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccClose();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PiccGetCardInfo_Api(byte[] TagType, byte[] CardSerialNo, byte[] Ats_Uid, byte[] Sak){
		// Returns 1 if the remote call fails.
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccGetCardInfo(TagType, CardSerialNo, Ats_Uid, Sak);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PiccHalt_Api(){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccHalt();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns -1 when the remote call throws.
	 */
	public static int PiccIsoCommand_Api( int Reader, byte[] pbtInData, int uiLen, byte[] Response ){
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccIsoCommand(Reader, pbtInData, uiLen, Response);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PiccOpen_Api(){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccOpen();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PiccRemove_Api(){
		// Returns 1 if the remote call fails.
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccRemove();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Forwards CardMode and CardData to the service's piccReset and returns its result, or 1 on
	 * RemoteException.
	 */
	public static int PiccRest_Api( int CardMode, byte[] CardData ){
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().printService.piccReset(CardMode, CardData);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns 0 on RemoteException, the same fallback as CommCardCommand_Api.
	 */
	public static int SidCardCommand_Api(byte[] SData, int RcvLen, byte[] RData){
		int ret = 0;
		try {
			ret = SdkServiceConnector.getInstance().printService.sidCardCommand(SData, RcvLen, RData);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Maps Command to header, Lc to headerLength, DataIn to payload, Le to payloadLength and
	 * EnableCancel to status before the call.
	 */
	public static void PiccIsoCommand_Api(ApduSend send, ApduResp resp){
		try {
			CardData3 card = new CardData3();
			
			card.header = send.Command;
			card.headerLength = send.Lc;
			card.payload = send.DataIn;
			card.payloadLength = send.Le;
			card.status = send.EnableCancel;
			
			SdkServiceConnector.getInstance().printService.piccApduCommand(card);
			
			// Reads the reply fields back from the same CardData3 object; if the remote call
			// throws, these copies are skipped and resp keeps its earlier values.
			resp.readCardDataOk = card.flags;
			resp.lenOut = card.code;
			resp.dataOut = card.extra;
			resp.sWA = card.stateA;
			resp.sWB = card.stateB;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
