/*
 * Forwards serial-port requests to the updateService of the SdkServiceConnector singleton, keyed
 * by a port number, and keeps no port state itself. Every method returns the service's result, or
 * -1 when the remote call throws a RemoteException after printing its trace. A -1 reported by the
 * service therefore looks the same as a failed call.
 */
package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

public class Rs232Api {
	
	private static final String TAG = "rs232api";
	
	
	/**
	 * The port number, baud rate, structure, parity flag and receive length all go to the service
	 * unchanged.
	 */
	public static int PortSetBaud_Api(final int iCom, int BaudRate, int Struc,int PaityFlag, int Recvlen) {
		int ret = -1;
		 try {
			 ret= SdkServiceConnector.getInstance().updateService.portSetBaud(iCom, BaudRate, Struc, PaityFlag, Recvlen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * buff and recvLen are handed to the service with the timeout. Whether received bytes reach
	 * the caller's array depends on how the service interface passes buff.
	 */
	public static int PortRecv_Api(int iCom, byte[] buff, int recvLen, int ntime_out) {	
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().updateService.portRecv(iCom, buff, recvLen, ntime_out);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;		
	}
	
	public static int PortSends_Api(int iCom, byte[] buff, int SendLen) {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().updateService.portSends(iCom, buff, SendLen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int PortOpen_Api(int iCom) {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().updateService.portOpen(iCom);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PortIsEmpty(int iCom) {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().updateService.portIsEmpty(iCom);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int PortClose_Api(int iCom) {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().updateService.portClose(iCom);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int PortReset_Api(int Com) {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().updateService.portReset(Com);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
