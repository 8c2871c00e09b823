/*
 * Packs a display-buffer record into bytes with no alignment between fields: a byte, three 4-byte
 * ints starting at offset 1, another byte, and the Chinese array, padded to a multiple of 4.
 * toBean uses fixed offsets, while toBytes moves along by field widths. Both therefore assume
 * Chinese starts at 14 and keeps its 21-byte length.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class DispBuf {
	/**
	 * Offsets in the layout are Update 0, CurrentAddr 1–4, NextAddr 5–8, PreAddr 9–12, col 13,
	 * Chinese 14–34, and padding byte 35.
	 */
	private byte Update;
	private int CurrentAddr;
	private int NextAddr;
	private int PreAddr;
	private byte col;
	private byte[] Chinese = new byte[21];

	public byte[] getChinese() {
		return Chinese;
	}

	public byte getCol() {
		return col;
	}

	public int getCurrentAddr() {
		return CurrentAddr;
	}

	public int getNextAddr() {
		return NextAddr;
	}

	public int getPreAddr() {
		return PreAddr;
	}

	public byte getUpdate() {
		return Update;
	}

	/**
	 * Stores the reference as is. Its length sets how many bytes toBean reads from offset 14 and
	 * how large size() is.
	 */
	public void setChinese(byte[] chinese) {
		Chinese = chinese;
	}

	public void setCol(byte col) {
		this.col = col;
	}

	public void setCurrentAddr(int currentAddr) {
		CurrentAddr = currentAddr;
	}

	public void setNextAddr(int nextAddr) {
		NextAddr = nextAddr;
	}

	public void setPreAddr(int preAddr) {
		PreAddr = preAddr;
	}

	public void setUpdate(byte update) {
		Update = update;
	}

	/**
	 * 1 + 4 + 4 + 4 + 1 + 21 = 35. Since 35 % 4 = 3, one byte is added, giving 36.
	 */
	public int size() {
		int iSize = 0;
		// byte
		iSize += 1;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// int
		iSize += 4;
		// byte
		iSize += 1;
		// byte[]
		iSize += Chinese.length;
		if (iSize % 4 != 0) {
			iSize += 4 - (iSize % 4);
		}
		return iSize;
	}

	/**
	 * Needs at least 14 + Chinese.length bytes (35 by default); the padding byte is not read.
	 */
	public void toBean(byte[] binary) {

		/**
		 * byte
		 */
		byte[] bDspBuffUpdate = new byte[1];
		System.arraycopy(binary, 0, bDspBuffUpdate, 0, bDspBuffUpdate.length);
		Update = bDspBuffUpdate[0];

		/**
		 * int
		 */
		byte[] bbDspBuffCurrentAddr = new byte[4];
		// The ints start at offset 1, not at a multiple of 4, because the layout is packed.
		System.arraycopy(binary, 1, bbDspBuffCurrentAddr, 0,
				bbDspBuffCurrentAddr.length);
		CurrentAddr = ByteUtils2.bytesToInt(bbDspBuffCurrentAddr);

		/**
		 * int
		 */
		byte[] bbDspBuffNextAddr = new byte[4];
		System.arraycopy(binary, 5, bbDspBuffNextAddr, 0,
				bbDspBuffNextAddr.length);
		NextAddr = ByteUtils2.bytesToInt(bbDspBuffNextAddr);

		/**
		 * int
		 */
		byte[] bbDspBuffPreAddr = new byte[4];
		System.arraycopy(binary, 9, bbDspBuffPreAddr, 0,
				bbDspBuffPreAddr.length);
		PreAddr = ByteUtils2.bytesToInt(bbDspBuffPreAddr);

		/**
		 * byte
		 */
		byte[] bDspBuffcol = new byte[1];
		System.arraycopy(binary, 13, bDspBuffcol, 0, bDspBuffcol.length);
		col = bDspBuffcol[0];

		/**
		 * byte[]
		 */
		byte[] bDspBuffChinese = new byte[Chinese.length];
		// Chinese becomes a new array of the same length, copied from offset 14.
		System.arraycopy(binary, 14, bDspBuffChinese, 0, bDspBuffChinese.length);
		Chinese = bDspBuffChinese;

	}

	/**
	 * Writes the fields in the same packed order that toBean reads, into a size() array.
	 */
	public byte[] toBytes() {
		int iPos = 0;
		byte[] binary = new byte[size()];

		/**
		 * byte
		 */
		byte[] bDspBuffUpdate = { Update };
		System.arraycopy(bDspBuffUpdate, 0, binary, iPos, bDspBuffUpdate.length);
		iPos += 1;

		/**
		 * int
		 */
		byte[] bDspBuffCurrentAddr = ByteUtils2.intToBytes(CurrentAddr);
		System.arraycopy(bDspBuffCurrentAddr, 0, binary, iPos,
				bDspBuffCurrentAddr.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bDspBuffNextAddr = ByteUtils2.intToBytes(NextAddr);
		System.arraycopy(bDspBuffNextAddr, 0, binary, iPos,
				bDspBuffNextAddr.length);
		iPos += 4;

		/**
		 * int
		 */
		byte[] bDspBuffPreAddr = ByteUtils2.intToBytes(PreAddr);
		System.arraycopy(bDspBuffPreAddr, 0, binary, iPos,
				bDspBuffPreAddr.length);
		iPos += 4;

		/**
		 * byte
		 */
		byte[] bDspBuffCol = { col };
		System.arraycopy(bDspBuffCol, 0, binary, iPos, bDspBuffCol.length);
		iPos += 1;

		/**
		 * byte[]
		 */
		byte[] bDspBuffChinese = new byte[Chinese.length];
		bDspBuffChinese = Chinese;
		System.arraycopy(bDspBuffChinese, 0, binary, iPos,
				bDspBuffChinese.length);
		iPos += bDspBuffChinese.length;

		/**
		 * 字节对齐
		 */
		if (iPos % 4 != 0) {
			// With the default 21-byte array, iPos is 35 here, so one zero byte fills offset 35.
			byte[] bAlignment = new byte[4 - (iPos % 4)];
			System.arraycopy(bAlignment, 0, binary, iPos, bAlignment.length);
		}
		return binary;
	}

}
