/*
 * Terminal settings handed to MIR.SetParam_Api, GetParam_Api and SaveParam_Api, built from flag
 * bytes and fixed-length byte arrays.
 */
package com.melmerio.l2;

public  class MIR_TERM_PARAM {
	public  byte CheckBlacklist;	//是否检查黑名单
	public  byte ForceOnline;		//是否强制联机
	public  byte DelayedAuthFlag;	//是否脱机数据认证
	public  byte TranRecoveryLimit;	//快速交易恢复边界
	public  byte[] TermCapability = new byte[ 3];		//终端能力值
	public  byte[] TPMCap = new byte[ 2];				//终端移动支持能力
	public  byte[] DETagList = new byte[ 256];		//终端元数据标签列表 
	public  byte[] reserved = new byte[ 128];
}
