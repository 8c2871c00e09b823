/*
 * Packs a date into an 8-byte block: a 2-byte year, one byte each for mon, day and dow, then 3
 * zero padding bytes. toBean decodes only the first 5 bytes.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class DateUser {
	/**
	 * Offsets in the layout are year 0–1, mon 2, day 3 and dow 4.
	 */
	private short year;
	private byte mon;
	private byte day;
	private byte dow;

	public byte getDay() {
		return day;
	}

	public byte getDow() {
		return dow;
	}

	public byte getMon() {
		return mon;
	}

	public short getYear() {
		return year;
	}

	public void setDay(byte day) {
		this.day = day;
	}

	public void setDow(byte dow) {
		this.dow = dow;
	}

	public void setMon(byte mon) {
		this.mon = mon;
	}

	public void setYear(short year) {
		this.year = year;
	}

	/**
	 * Totals 2 + 1 + 1 + 1 + 3 = 8, so the round-up branch is never taken.
	 */
	public int size() {
		int iSize = 0;
		// short
		iSize += 2;
		// byte
		iSize += 1;
		// byte
		iSize += 1;
		// byte
		iSize += 1;
		// byte[]
		iSize += 3;
		if (iSize % 4 != 0) {
			iSize += 4 - (iSize % 4);
		}
		return iSize;
	}

	/**
	 * Needs at least 5 bytes; bytes 5–7 are padding and are ignored.
	 */
	public void toBean(byte[] binary) {

		/**
		 * short
		 */
		byte[] bdsYear = new byte[2];
		System.arraycopy(binary, 0, bdsYear, 0, bdsYear.length);
		// Uses ByteUtils2's short byte order, which must match shortToBytes in toBytes.
		year = ByteUtils2.bytesToShort(bdsYear);

		/**
		 * byte
		 */
		byte[] bdsMon = new byte[1];
		System.arraycopy(binary, 2, bdsMon, 0, bdsMon.length);
		mon = bdsMon[0];

		/**
		 * byte
		 */
		byte[] bdsDay = new byte[1];
		System.arraycopy(binary, 3, bdsDay, 0, bdsDay.length);
		day = bdsDay[0];

		/**
		 * byte
		 */
		byte[] bdsDow = new byte[1];
		System.arraycopy(binary, 4, bdsDow, 0, bdsDow.length);
		dow = bdsDow[0];

	}

	public byte[] toBytes() {
		int iPos = 0;
		byte[] binary = new byte[size()];

		/**
		 * short
		 */
		byte[] bsYear = ByteUtils2.shortToBytes(year);
		System.arraycopy(bsYear, 0, binary, iPos, bsYear.length);
		iPos += 2;

		/**
		 * byte
		 */
		byte[] bMon = { mon };
		System.arraycopy(bMon, 0, binary, iPos, bMon.length);
		iPos += bMon.length;

		/**
		 * byte
		 */
		byte[] bDay = { day };
		System.arraycopy(bDay, 0, binary, iPos, bDay.length);
		iPos += bDay.length;

		/**
		 * byte
		 */
		byte[] bDow = { dow };
		System.arraycopy(bDow, 0, binary, iPos, bDow.length);
		iPos += bDow.length;

		/**
		 * padding
		 */
		byte[] bAligement = new byte[3];
		// Fills offsets 5–7 with zeros, which brings the block to the 8 bytes size() reports.
		System.arraycopy(bAligement, 0, binary, iPos, bAligement.length);
		return binary;
	}

}
