/*
 * Per-application settings passed to PURE.AddApp_Api and filled by PURE.GetApp_Api; each bHas flag
 * byte pairs with the int limit declared just after it.
 */
package com.melmerio.l2;

public  class PURE_APPLIST {
	/**
	 * Counts the bytes of AID in use, out of its 16.
	 */
	public  byte AidLen;			//AID长度
	public  byte[] AID = new byte[ 16];				//AID
	public  byte[] Version = new byte[ 2];			//应用版本

	public  byte bHasCVMLimit;	//Reader CVM 限额
	public  int ReaderCVMRequiredLimit;
	public  byte bHasContactlessFloorLimit;	//Contactless Floorlimit
	public int ContactlessFloorLimit;
	public  byte bHasTransLimit;	//交易限额
	public int ReaderContactlessTransactionLimit;
	public  byte bHasTerminalFloorLimit;	//Terminal Floorlimit
	public int TerminalFloorLimit;

	public byte[] dDOL = new byte[ 128];
	public byte[] tDOL = new byte[ 128];

	public byte[] ATOL = new byte[ 41];
	public byte[] MTOL = new byte[ 51];
	public byte[] ATDTOL = new byte[ 41];			//自定义

	public byte[] TACDenial = new byte[ 5];		//联机拒绝
	public byte[] TACOnline = new byte[ 5];		//联机授权
	public byte[] TACDefault = new byte[ 5];		//默认授权
	public byte[] ContactlessApplicationCapabilities = new byte[5];
	public byte bZeroAllowed;
	
	public  byte[] ATDTOL_Result = new byte[ 256];			//自定义结果
	/**
	 * Java bytes are signed, so a length above 127 reads as negative unless masked with 0xFF.
	 */
	public byte ATDTOL_Result_len;
	public byte ContactlessPreProcessingIndicators;
	public byte FixedContactlessPreProcessingIndicators;
	public byte bStatusCheck;
	public byte SelFlag;
}
