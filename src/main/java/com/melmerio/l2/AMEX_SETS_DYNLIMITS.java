package com.melmerio.l2;

///限额设置
public class AMEX_SETS_DYNLIMITS {
	public  byte Checked;      //是否检查限额
	/**
	 * The limits are signed 32-bit ints, so no amount above 2147483647 fits.
	 */
	public  int FloorLimit;    //FloorLimit
	public  int CLTransLimit;  //exspresspay security transaction limit
	public  int CVMLimit;      //exspress pay CVM required limit 
};
