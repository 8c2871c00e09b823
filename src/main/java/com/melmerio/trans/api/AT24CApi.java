/*
 * Thin wrappers that forward AT24C open, close, read, write and type-check calls to the
 * statusService of the SdkServiceConnector singleton. Each returns the service's result, or -1
 * after printing the stack trace when a RemoteException occurs.
 */
package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

public class AT24CApi
{
	/**
	 * Type codes run from 0x01 to 0x06 and do not follow the part numbers: AT24C04 is 3 and
	 * AT24C64 is 6, so compare against these constants.
	 */
	public static final int AT24C01 = 0x01;
	public static final int AT24C02 = 0x02;
	public static final int AT24C04 = 0x03;
	public static final int AT24C08 = 0x04;
	public static final int AT24C16 = 0x05;
	public static final int AT24C64 = 0x06;

	public static int open_Api()
	{
		try {
			return SdkServiceConnector.getInstance().statusService.at24cOpen();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int close_Api()
	{
		try {
			return SdkServiceConnector.getInstance().statusService.at24cClose();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * addr, buffer and Len go to the service unchanged; no check here ties Len to buffer.length.
	 */
	public static int read_Api(int addr, byte[] buffer, int Len)
	{
		try {
			return SdkServiceConnector.getInstance().statusService.at24cRead(addr,buffer,Len);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int write_Api(int addr, byte[] buffer, int Len)
	{
		try {
			return SdkServiceConnector.getInstance().statusService.at24cWrite(addr,buffer,Len);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int checkType_Api()
	{
		try {
			return SdkServiceConnector.getInstance().statusService.at24cCheckType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
}
