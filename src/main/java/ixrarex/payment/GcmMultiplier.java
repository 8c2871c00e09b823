/*
 * Multiplies the 16-byte block Z in place by the hash key, using 256-entry per-byte tables. Bytes
 * are folded from last to first, and the shifted-out bits are reduced at each step.
 */
package ixrarex.payment;

public class GcmMultiplier{
	public byte[] key;

	public long[][] tables;

	/**
	 * tables must already hold 256 two-long rows, and Z must have at least 16 bytes.
	 */
	public void multiplyH(byte[] Z){
		long[] t = tables[Z[15] & 0xff];

		long z0 = t[0],z1 = t[1];

		for(int i = 14; i>=0; i--){
			t = tables[Z[i] & 0xff];

			long carry = z1 << 56;
			z1 = (z1 >>> 8)^(z0 << 56) ^ t[1];
			z0 = ((z0 >>> 8))^carry^(carry >>> 1)^(carry >>> 2)^(carry >>> 7)^t[0];
		}
		ByteArrayUtil.writeLong(z0, Z, 0);
		ByteArrayUtil.writeLong(z1, Z, 8);
	}
}
