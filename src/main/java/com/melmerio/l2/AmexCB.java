/*
 * Handler that AMEX.setCallback registers; AMEX's DEKDET and ReferProc delegate to it.
 */
package com.melmerio.l2;

public interface AmexCB {
	///SDK回调接口
	public int DEKDET(int  iMode, byte[]  psData,int   iInLen, byte[]  sPinblock);
	public int ReferProc();
}
