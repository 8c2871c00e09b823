/*
 * Terminal settings passed to AMEX.SetParam_Api, GetParam_Api and SaveParam_Api; GetParam_Api
 * fills a caller-supplied instance instead of returning one.
 */
package com.melmerio.l2;

public class AMEX_TERM_PARAM {
	public  byte CheckBlacklist;	//是否检查黑名单
	public  byte ForceOnline;		//是否强制联机
	public  byte DelayedAuthFlag;	//是否脱机数据认证
	public  byte ClCapbilities;		//非接触式能力

	/**
	 * Created with the object, so its limits start at zero.
	 */
	public  AMEX_SETS_DYNLIMITS DynDefultLimt = new AMEX_SETS_DYNLIMITS();
	public  byte MagStripeOnlyFlag;		//magstripe-only transaction 标志
	public  byte[] EnhancedClCapbilities = new byte[ 4];	//增强型非接触能力
	public  byte[] TermCapability = new byte[ 3];				//终端能力值
	public  byte[] reserved = new byte[ 128];
}
