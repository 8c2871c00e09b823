package com.melmerio.l2;

public  class PAYWAVE_APPLIST {
	public  byte AidLen;			//AID长度
	public  byte[] AID = new byte[ 16];				//AID
	public  byte SelFlag;
	/**
	 * Reader limits, signed 32-bit ints in minor units.
	 */
	public  int FloorLimit;
	public  int TransLimit;
	public  int CVMLimit;
}
