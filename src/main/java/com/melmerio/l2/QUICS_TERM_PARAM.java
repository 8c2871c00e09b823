/*
 * Terminal settings kept as single flag bytes plus three fixed-length arrays (Capability,
 * ExCapability, TTQ) created with the object.
 */
package com.melmerio.l2;

public  class QUICS_TERM_PARAM {

	public  byte ForceOnline;
	public  byte[] Capability = new byte[ 3];
	public  byte[] ExCapability = new byte[ 5];
	public  byte[] TTQ = new byte[ 4];
	public  byte bNotSurportCVM;
	public  byte bSupportAccTypeSel; //是否支持用户选择账户
	public  byte EnAutoSel; //是否开启自动选择
	public  byte TermIsSupEct; //终端支持电子现金
	public  byte bSurportSM;//是否支持SM
	public  byte bCheckBlacklist; //是否检查黑名单
	public  byte GetDataPIN;
}
