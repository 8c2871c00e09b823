package com.melmerio.l2;

public class PAYPASS_APPLIST {
	/**
	 * AidLen should stay within AID's 16 bytes.
	 */
	public byte AidLen;    			//AID 长度
	/**
	 * Once 5 bytes go to the RID, at most 11 bytes remain for the rest of the AID.
	 */
	public byte[] AID = new byte[16];				//AID ，前5个字节为RID
	public byte[] Version = new byte[2];			//应用版本
	public byte KernelID;      		//内核标识
	public byte KernelConfig;   		//内核配置  
	
	public int FloorLimit;		//转发限额
	
	public int TransLimitODCVM;		//脱机加密加签名交易限额
	public int TransLimitNoODCVM;		//不支持加密加签名交易限额
	public int CVMLimit;		//CVM 限额
	
	public byte[] MagStripeAVN = new byte[2]; //MS 应用版本versionNum2
	public byte[] RiskManData = new byte[9];		//风险管理数据 riskManagementDataValue3
	
	/**
	 * These TACs are 6 bytes each, one byte more than the MIR and PURE ones.
	 */
	public byte[] TACDenial = new byte[6];
	public byte[] TACOnline = new byte[6];
	public byte[] TACDefault = new byte[6];
	
	public byte CVMCapabilityCVM;	//无CVM
	public byte CVMCapabilityNoCVM;	//CVM	签名
	public byte MagCVMCapabilityCVM;	//MagCVM		签名（特定CVM）
	public byte MagCVMCapabilityNoCVM;	//MagNoCVM
	
	public byte[] uDOL = new byte[128];			//默认DOL
}
