/*
 * Forwards magnetic card operations to the remote device service. Each method catches
 * RemoteException, prints it and returns a fixed fallback: 1 for open, close, LRC setting and
 * swipe check, 0 for the track code and the read, null for track data, and nothing for reset.
 * FIRST_TRACK to THIRD_TRACK are the values 1 to 3 for the track index arguments.
 */
package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

public class MagCardApi {
	public static final int FIRST_TRACK =  0x01;
	public static final int SECOND_TRACK = 0x02;
	public static final int THIRD_TRACK =  0x03;
	
	public static final String TAG = "MAGAPI";
	
	
	
	public static int MagClose_Api(){
		try {
			return SdkServiceConnector.getInstance().deviceService.magClose();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return 1;
	}
	
	/**
	 * Falls back to 0 on RemoteException, which cannot be told apart from a service result of 0.
	 */
	public static int MagGetTradCode_Api(int trackindex){
		int ret = 0;
		try {
			ret = SdkServiceConnector.getInstance().deviceService.magGetTrackCode(trackindex);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int MagOpen_Api(){
		try {
			return SdkServiceConnector.getInstance().deviceService.magOpen();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;
	}
	/**
	 * Both arrays are caller-supplied and handed to the service as they are; 0 is returned when
	 * the remote call throws.
	 */
	public static int MagRead_Api(byte[] readDataOk, byte[] data){
		try {
			return SdkServiceConnector.getInstance().deviceService.magRead(readDataOk, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	public static void MagReset_Api(){
		try {
			SdkServiceConnector.getInstance().deviceService.magReset();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static int MagSetCheckLrc_Api(boolean bCheckLrc){
		try {
			return SdkServiceConnector.getInstance().deviceService.magSetCheckLrc(bCheckLrc);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;
	}
	public static int MagSwiped_Api(){
		try {
			return SdkServiceConnector.getInstance().deviceService.magSwiped();
		} catch (RemoteException e) {
			e.printStackTrace();
		} 
		return 1;
	}
	/**
	 * Returns null when the remote call throws, so callers must check before using the bytes.
	 */
	public static byte[] getTrackData_Api(int trackindex){
		try {
			return SdkServiceConnector.getInstance().deviceService.getTrackData(trackindex);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
}
