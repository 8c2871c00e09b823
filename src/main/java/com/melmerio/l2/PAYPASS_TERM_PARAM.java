/*
 * Terminal settings passed to PayPass.SetParam_Api, GetParam_Api and SaveParam_Api. Single values
 * are bytes, and multi-byte values are fixed-length arrays created with the object, so a new
 * instance starts with zeroed buffers.
 */
package com.melmerio.l2;

//终端参数
public class PAYPASS_TERM_PARAM {
	public byte[] ExCapability = new byte[5]; //终端扩展能力
	public byte CardDataInputCapability; //手输能力
	public byte SecurityCapability;	//安全能力
	public byte TransCategoryCode;   //交易类别码
	public byte MaxTornTransNum;     //撕裂交易最大记录个数
	public byte[] MaxTornTransTime = new byte[2];   //撕裂交易最大失效时限
	
	public byte RRTThresholdM; //通信异常追发交易处理增值
	
	public byte[] MessageHoldTime = new byte[3];		//消息保存时间
	/**
	 * Being zero-terminated, these 21 bytes hold at most 20 data bytes.
	 */
	public byte[] MerchantCustomData = new byte[21];	//商户自定义数据，以0结束
	
	public byte[] ExpRRTCAPDU = new byte[2];
	public byte[] ExpRRTRAPDU = new byte[2];
	
	
	public byte ReadBalanceBeforeGenAC; //读卡后是否读取卡片余额
	public byte ReadBalanceAfterGenAC;  //联机交易后是否读取卡片余额
	public byte[] MinRRTGrace = new byte[2];			//最小通信异常宽限值
	public byte[] MaxRRTGrace = new byte[2];			//最大通信异常宽限值
	public byte[] RRTThresholdA = new byte[2];			//通信异常追发值
	
	public byte[] BalanceBG = new byte[6];	//余额
	public byte[] BalanceAG = new byte[6];	//余额

	public byte AccountType;			//账户类型
}
