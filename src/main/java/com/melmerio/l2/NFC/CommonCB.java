/*
 * Host hooks that Common forwards unknown-tag, date-time and serial-number requests to.
 */
package com.melmerio.l2.NFC;

public interface CommonCB
{
	int GetUnknowTLV(int Tag, byte szDataOut[], int nLenIn);
	int GetDateTime(byte[] buffer);
	int ReadSN(byte[] buffer);
}
