/*
 * Handler that Common.setCallback registers; Common's four private forwarding methods call into
 * it.
 */
package com.melmerio.l2;

public interface CommonCB {
	public int ReadSN(byte[] sn);
	public int GetDateTime(byte[] sDateTime);
	public int GetRandom();
	public int GetUnknowTLV(int tag, byte[] value, int iValueLen);

}
