package com.melmerio.l2;

public  class QUICS_APPLIST {
	public  byte AidLen;			//AID长度
	public  byte[] AID = new byte[ 16];				//AID
	public  byte[] Version = new byte[ 2];	//应用版本号
	/**
	 * bHasFloorLimit pairs with FloorLimit. All limits are signed 32-bit ints.
	 */
	public  byte bHasFloorLimit;
	public  int FloorLimit;	//Floor 限额
	public  int TermFloorLimit;	//终端 Floor 限额
	public  int TransLimit;	//交易限额
	public  int CVMLimit;	//Reader CVM 限额
	public  byte SelFlag;
	public  byte bStatusCheck;
	public byte priority;
	
}
