package com.melmerio.l2;

/**
 * One AMEX application (AID) and its parameters, as AddApp_Api takes it.
 */
public class AMEX_APPLIST {
	/**
	 * AidLen is a signed byte and should not exceed AID's 16 bytes.
	 */
	public byte AidLen;
	public byte[] AID = new byte[16];
	public byte[] Version = new byte[2];
	public byte KernelID;
	public byte KernelConfig;

	/**
	 * Each ...Check byte pairs with the int limit that follows it. The limits are signed 32-bit
	 * values.
	 */
	public byte FloorLimitCheck;
	public int FloorLimit;
	public byte TransLimitCheck;
	public int CLTransLimit;
	public byte CVMLimitCheck;
	public int CVMLimit;
	public int TermFloorLimit;
	/**
	 * The three TAC values are 5 bytes each.
	 */
	public byte[] TACDenial = new byte[5];
	public byte[] TACOnline = new byte[5];
	public byte[] TACDefault = new byte[5];
}
