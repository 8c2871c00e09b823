/*
 * Shared size and padding constants, plus a FuncPtrParam created fresh for each instance.
 */
package com.melmerio.trans.api.constants;

import com.melmerio.trans.api.struct.FuncPtrParam;

public class ItwellConstants {
	public static final int PACKSIZE = 4096;
	
	public static final int AMT_WIDTH   = 11;
	public static final int COM_PAD_NO  = 0;
	public FuncPtrParam ptrFunc = new FuncPtrParam();
	
	
}
