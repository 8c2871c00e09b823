/*
 * Converts ten int settings to and from a 40-byte block, each value taking 4 bytes in declaration
 * order. toBytes and toBean use the same fixed offsets, so reordering a field in one method means
 * changing the other to match. The accessors set no limits on the values.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class ConfingPara {
	/**
	 * The wire offset of each field is 4 times its position: gWaveLoseTime at 0, gDailTime at 4,
	 * up to gFskSendLevel at 36.
	 */
	private int gWaveLoseTime;
	private int gDailTime;
	private int gIntervalTime;
	private int gCidFormat;
	private int gDailFailTime;
	private int gFskFreHight;
	private int gFskFreLow;
	private int gLightOnTime;
	private int gFskConfig;
	private int gFskSendLevel;

	/**
	 * Accessors read and write the fields directly, with no range check.
	 */
	public int getgCidFormat() {
		return gCidFormat;
	}

	public int getgDailFailTime() {
		return gDailFailTime;
	}

	public int getgDailTime() {
		return gDailTime;
	}

	public int getgFskConfig() {
		return gFskConfig;
	}

	public int getgFskFreHight() {
		return gFskFreHight;
	}

	public int getgFskFreLow() {
		return gFskFreLow;
	}

	public int getgFskSendLevel() {
		return gFskSendLevel;
	}

	public int getgIntervalTime() {
		return gIntervalTime;
	}

	public int getgLightOnTime() {
		return gLightOnTime;
	}

	public int getgWaveLoseTime() {
		return gWaveLoseTime;
	}

	public void setgCidFormat(int gCidFormat) {
		this.gCidFormat = gCidFormat;
	}

	public void setgDailFailTime(int gDailFailTime) {
		this.gDailFailTime = gDailFailTime;
	}

	public void setgDailTime(int gDailTime) {
		this.gDailTime = gDailTime;
	}

	public void setgFskConfig(int gFskConfig) {
		this.gFskConfig = gFskConfig;
	}

	public void setgFskFreHight(int gFskFreHight) {
		this.gFskFreHight = gFskFreHight;
	}

	public void setgFskFreLow(int gFskFreLow) {
		this.gFskFreLow = gFskFreLow;
	}

	public void setgFskSendLevel(int gFskSendLevel) {
		this.gFskSendLevel = gFskSendLevel;
	}

	public void setgIntervalTime(int gIntervalTime) {
		this.gIntervalTime = gIntervalTime;
	}

	public void setgLightOnTime(int gLightOnTime) {
		this.gLightOnTime = gLightOnTime;
	}

	public void setgWaveLoseTime(int gWaveLoseTime) {
		this.gWaveLoseTime = gWaveLoseTime;
	}

	/**
	 * Always returns 40 (ten 4-byte ints). Because 40 is already a multiple of 4, no padding step
	 * is needed here, unlike the other structs in this package.
	 */
	public int size() {
		int iSize = 0;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		return iSize;
	}

	/**
	 * Needs at least 40 bytes. A shorter array makes arraycopy throw IndexOutOfBoundsException
	 * after the earlier fields have already been overwritten, and any extra bytes are ignored.
	 * Byte order is whatever ByteUtils2.bytesToInt uses, and it must match ByteUtils2.intToBytes in
	 * toBytes.
	 */
	public void toBean(byte[] binary) {
		/**
		 * int
		 */
		byte[] bgWaveLoseTime = new byte[4];
		// Each 4-byte slice is copied into its own array, so bytesToInt sees exactly one field.
		System.arraycopy(binary, 0, bgWaveLoseTime, 0, bgWaveLoseTime.length);
		gWaveLoseTime = ByteUtils2.bytesToInt(bgWaveLoseTime);

		/**
		 * int
		 */
		byte[] bgDailTime = new byte[4];
		System.arraycopy(binary, 4, bgDailTime, 0, bgDailTime.length);
		gDailTime = ByteUtils2.bytesToInt(bgDailTime);

		/**
		 * int
		 */
		byte[] bgIntervalTime = new byte[4];
		System.arraycopy(binary, 8, bgIntervalTime, 0, bgIntervalTime.length);
		gIntervalTime = ByteUtils2.bytesToInt(bgIntervalTime);

		/**
		 * int
		 */
		byte[] bgCidFormat = new byte[4];
		// The fourth field, so its offset is 3 × 4 = 12.
		System.arraycopy(binary, 12, bgCidFormat, 0, bgCidFormat.length);
		gCidFormat = ByteUtils2.bytesToInt(bgCidFormat);

		/**
		 * int
		 */
		byte[] bgDailFailTime = new byte[4];
		System.arraycopy(binary, 16, bgDailFailTime, 0, bgDailFailTime.length);
		gDailFailTime = ByteUtils2.bytesToInt(bgDailFailTime);

		/**
		 * int
		 */
		byte[] bgFskFreHight = new byte[4];
		System.arraycopy(binary, 20, bgFskFreHight, 0, bgFskFreHight.length);
		gFskFreHight = ByteUtils2.bytesToInt(bgFskFreHight);

		/**
		 * int
		 */
		byte[] bgFskFreLow = new byte[4];
		System.arraycopy(binary, 24, bgFskFreLow, 0, bgFskFreLow.length);
		gFskFreLow = ByteUtils2.bytesToInt(bgFskFreLow);

		/**
		 * int
		 */
		byte[] bgLightOnTime = new byte[4];
		System.arraycopy(binary, 28, bgLightOnTime, 0, bgLightOnTime.length);
		gLightOnTime = ByteUtils2.bytesToInt(bgLightOnTime);

		/**
		 * int
		 */
		byte[] bgFskConfig = new byte[4];
		System.arraycopy(binary, 32, bgFskConfig, 0, bgFskConfig.length);
		gFskConfig = ByteUtils2.bytesToInt(bgFskConfig);

		/**
		 * int
		 */
		byte[] bgFskSendLevel = new byte[4];
		System.arraycopy(binary, 36, bgFskSendLevel, 0, bgFskSendLevel.length);
		// The last field, read from offset 36, ends exactly at byte 40.
		gFskSendLevel = ByteUtils2.bytesToInt(bgFskSendLevel);

	}

	/**
	 * Writes the fields in the same order and at the same offsets that toBean reads, into a
	 * 40-byte array.
	 */
	public byte[] toBytes() {
		byte[] binary = new byte[size()];
		int iPos = 0;
		/**
		 * int
		 */
		byte[] bintgWaveLoseTime = ByteUtils2.intToBytes(gWaveLoseTime);
		// iPos moves 4 bytes per field, in step with the fixed offsets used by toBean.
		System.arraycopy(bintgWaveLoseTime, 0, binary, iPos,
				bintgWaveLoseTime.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgDailTime = ByteUtils2.intToBytes(gDailTime);
		System.arraycopy(bintgDailTime, 0, binary, iPos, bintgDailTime.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgIntervalTime = ByteUtils2.intToBytes(gIntervalTime);
		System.arraycopy(bintgIntervalTime, 0, binary, iPos,
				bintgIntervalTime.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgCidFormat = ByteUtils2.intToBytes(gCidFormat);
		System.arraycopy(bintgCidFormat, 0, binary, iPos, bintgCidFormat.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgDailFailTime = ByteUtils2.intToBytes(gDailFailTime);
		System.arraycopy(bintgDailFailTime, 0, binary, iPos,
				bintgDailFailTime.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgFskFreHight = ByteUtils2.intToBytes(gFskFreHight);
		System.arraycopy(bintgFskFreHight, 0, binary, iPos,
				bintgFskFreHight.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgFskFreLow = ByteUtils2.intToBytes(gFskFreLow);
		System.arraycopy(bintgFskFreLow, 0, binary, iPos, bintgFskFreLow.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgLightOnTime = ByteUtils2.intToBytes(gLightOnTime);
		System.arraycopy(bintgLightOnTime, 0, binary, iPos,
				bintgLightOnTime.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgFskConfig = ByteUtils2.intToBytes(gFskConfig);
		System.arraycopy(bintgFskConfig, 0, binary, iPos, bintgFskConfig.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bintgFskSendLevel = ByteUtils2.intToBytes(gFskSendLevel);
		// Written at offset 36; iPos is not advanced because nothing follows.
		System.arraycopy(bintgFskSendLevel, 0, binary, iPos,
				bintgFskSendLevel.length);

		return binary;
	}
}
