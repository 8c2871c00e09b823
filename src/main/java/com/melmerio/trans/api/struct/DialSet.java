/*
 * Converts dial settings to and from a packed byte block. The block holds two single bytes, then
 * five byte arrays whose current lengths fix every offset, then padding to a multiple of 4. size,
 * toBean and toBytes all get their offsets from those lengths, so the three stay in step only
 * while the array lengths stay fixed. With the default lengths the block is 108 bytes.
 */
package com.melmerio.trans.api.struct;

public class DialSet {
	/**
	 * Default offsets: reDialTimes 0, dialTime 1, tpdu 2–6, predialNum 7–26, inputCenterNum1
	 * 27–53, inputCenterNum2 54–80, inputCenterNum 81–107.
	 */
	public byte reDialTimes;
	public byte dialTime;
	public byte[] tpdu = new byte[5];
	public byte[] predialNum = new byte[20];
	public byte[] inputCenterNum1 = new byte[27];
	public byte[] inputCenterNum2 = new byte[27];
	public byte[] inputCenterNum = new byte[27];

	public byte getDialTime() {
		return dialTime;
	}

	public byte[] getInputCenterNum() {
		return inputCenterNum;
	}

	public byte[] getInputCenterNum1() {
		return inputCenterNum1;
	}

	public byte[] getInputCenterNum2() {
		return inputCenterNum2;
	}

	public byte[] getPredialNum() {
		return predialNum;
	}

	public byte getReDialTimes() {
		return reDialTimes;
	}

	public byte[] getTpdu() {
		return tpdu;
	}

	public void setDialTime(byte dialTime) {
		this.dialTime = dialTime;
	}

	/**
	 * The array setters store the reference as is. A different length changes size() and moves
	 * every later offset in both toBean and toBytes.
	 */
	public void setInputCenterNum(byte[] inputCenterNum) {
		this.inputCenterNum = inputCenterNum;
	}

	public void setInputCenterNum1(byte[] inputCenterNum1) {
		this.inputCenterNum1 = inputCenterNum1;
	}

	public void setInputCenterNum2(byte[] inputCenterNum2) {
		this.inputCenterNum2 = inputCenterNum2;
	}

	public void setPredialNum(byte[] predialNum) {
		this.predialNum = predialNum;
	}

	public void setReDialTimes(byte reDialTimes) {
		this.reDialTimes = reDialTimes;
	}

	public void setTpdu(byte[] tpdu) {
		this.tpdu = tpdu;
	}

	/**
	 * With the default lengths this is 2 + 5 + 20 + 27 + 27 + 27 = 108, which needs no padding.
	 */
	public int size() {
		int iSize = 0;
		// byte
		iSize += 1;
		// byte
		iSize += 1;
		// byte[]
		iSize += tpdu.length;
		// byte[]
		iSize += predialNum.length;
		// byte[]
		iSize += inputCenterNum1.length;
		// byte[]
		iSize += inputCenterNum2.length;
		// byte[]
		iSize += inputCenterNum.length;
		// Pads only when the lengths change, e.g. a total of 106 gets 2 more bytes, giving 108.
		if (iSize % 4 != 0) {
			iSize += 4 - (iSize % 4);
		}
		return iSize;
	}

	/**
	 * Reads each field at an offset built from the current array lengths, so binary must hold at
	 * least their sum (108 by default). Each array is replaced by a copy of the same length.
	 */
	public void toBean(byte[] binary) {

		/**
		 * byte
		 */
		byte[] bdsReDialTimes = new byte[1];
		System.arraycopy(binary, 0, bdsReDialTimes, 0, bdsReDialTimes.length);
		reDialTimes = bdsReDialTimes[0];

		/**
		 * byte
		 */
		byte[] bdsDialTime = new byte[1];
		System.arraycopy(binary, 1, bdsDialTime, 0, bdsDialTime.length);
		dialTime = bdsDialTime[0];

		/**
		 * byte[]
		 */
		byte[] bdsTpdu = new byte[tpdu.length];
		System.arraycopy(binary, 2, bdsTpdu, 0, bdsTpdu.length);
		// The copy keeps tpdu's length, so later offsets computed from tpdu.length still match the
		// input.
		tpdu = bdsTpdu;

		/**
		 * byte[]
		 */
		byte[] bdsPredialNum = new byte[predialNum.length];
		System.arraycopy(binary, 2 + tpdu.length, bdsPredialNum, 0,
				bdsPredialNum.length);
		predialNum = bdsPredialNum;

		/**
		 * byte[]
		 */
		byte[] bdsInputCenterNum1 = new byte[inputCenterNum1.length];
		System.arraycopy(binary, 2 + tpdu.length + predialNum.length,
				bdsInputCenterNum1, 0, bdsInputCenterNum1.length);
		inputCenterNum1 = bdsInputCenterNum1;

		/**
		 * byte[]
		 */
		byte[] bdsInputCenterNum2 = new byte[inputCenterNum2.length];
		System.arraycopy(binary, 2 + tpdu.length + predialNum.length
				+ inputCenterNum1.length, bdsInputCenterNum2, 0,
				bdsInputCenterNum2.length);
		inputCenterNum2 = bdsInputCenterNum2;

		/**
		 * byte[]
		 */
		byte[] bdsInputCenterNum = new byte[inputCenterNum.length];
		// The last array starts after all the others: 2 + 5 + 20 + 27 + 27 = 81 by default.
		System.arraycopy(binary, 2 + tpdu.length + predialNum.length
				+ inputCenterNum1.length + inputCenterNum2.length,
				bdsInputCenterNum, 0, bdsInputCenterNum.length);
		inputCenterNum = bdsInputCenterNum;

	}

	/**
	 * Writes the fields in toBean's order into a size() array, copying each array whole at iPos.
	 */
	public byte[] toBytes() {
		int iPos = 0;
		byte[] binary = new byte[size()];

		/**
		 * byte
		 */
		byte[] bReDialTimes = { reDialTimes };
		System.arraycopy(bReDialTimes, 0, binary, iPos, bReDialTimes.length);
		iPos += bReDialTimes.length;

		/**
		 * byte
		 */
		byte[] bDialTime = { dialTime };
		System.arraycopy(bDialTime, 0, binary, iPos, bDialTime.length);
		iPos += bDialTime.length;

		/**
		 * byte[]
		 */
		byte[] btpdu = new byte[tpdu.length];
		btpdu = tpdu;
		System.arraycopy(btpdu, 0, binary, iPos, btpdu.length);
		iPos += btpdu.length;

		/**
		 * byte[]
		 */
		byte[] bpredialNum = new byte[predialNum.length];
		bpredialNum = predialNum;
		System.arraycopy(bpredialNum, 0, binary, iPos, bpredialNum.length);
		iPos += bpredialNum.length;

		/**
		 * byte[]
		 */
		byte[] bInputCenterNum1 = new byte[inputCenterNum1.length];
		bInputCenterNum1 = inputCenterNum1;
		System.arraycopy(bInputCenterNum1, 0, binary, iPos,
				bInputCenterNum1.length);
		iPos += bInputCenterNum1.length;

		/**
		 * byte[]
		 */
		byte[] bInputCenterNum2 = new byte[inputCenterNum2.length];
		bInputCenterNum2 = inputCenterNum2;
		System.arraycopy(bInputCenterNum2, 0, binary, iPos,
				bInputCenterNum2.length);
		iPos += bInputCenterNum2.length;

		/**
		 * byte[]
		 */
		byte[] bInputCenterNum = new byte[inputCenterNum.length];
		bInputCenterNum = inputCenterNum;
		System.arraycopy(bInputCenterNum, 0, binary, iPos,
				bInputCenterNum.length);
		iPos += bInputCenterNum.length;

		/**
		 * 字节对齐
		 */
		if (iPos % 4 != 0) {
			// Adds zero bytes up to the next multiple of 4; with the default lengths iPos ends at
			// 108 and this branch is skipped.
			byte[] bAlignment = new byte[4 - (iPos % 4)];
			System.arraycopy(bAlignment, 0, binary, iPos, bAlignment.length);
		}

		return binary;
	}

}
