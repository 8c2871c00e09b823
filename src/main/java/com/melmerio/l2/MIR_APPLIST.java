package com.melmerio.l2;

//AID参数 
public  class MIR_APPLIST {
	/**
	 * AidLen is a signed byte and should not exceed AID's 16 bytes.
	 */
	public  byte AidLen;			//AID长度
	public  byte[] AID = new byte[ 16];				//AID
	public  byte[] Version = new byte[ 2];			//应用版本
	public  byte KernelID;		//内核标识
	public  byte KernelConfig;		//内核配置

	/**
	 * Each ...Check byte pairs with the int limit that follows it. The limits are signed 32-bit
	 * values.
	 */
	public  byte FloorLimitCheck;	//是否检查FLOOR
	public  int  FloorLimit;		//FLOOR 限额
	public  byte CLCDCVMTransLimitCheck;	//是否检查非接触式支持CDCVM交易限额
	public  int  CLCDCVM_TransLimit;	//非接触式支持CDCVM交易限额
	public  byte CLNOCDCVMTransLimitCheck; //是否检查非接触式不支持CDCVM交易限额
	public  int  CLNOCDCVM_TransLimit;	//非接触式不支持CDCVM交易限额
	public  byte NoCVMLimitCheck;	//是否检查NOCVM限额
	public  int NoCVMLimit;		//免CVM限额
	/**
	 * The three TAC values are 5 bytes each.
	 */
	public  byte[] TACDenial = new byte[ 5];		//联机拒绝
	public  byte[] TACOnline = new byte[ 5];		//联机授权
	public  byte[] TACDefault = new byte[ 5];		//默认授权
	public  byte[] Reserved = new byte[ 128];
}
