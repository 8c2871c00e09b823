/*
 * Maps a communication-settings record to and from a fixed binary layout: a 4-byte mode word,
 * eight nested settings blocks, a 4-byte UseSSL int and the ExParam bytes, padded to a multiple of
 * 4. size() adds up these parts. toBytes() writes them in that order. toBean() reads them back at
 * running offsets taken from each nested object's current size(). The nested blocks each supply
 * their own size/toBean/toBytes. So all three methods here must keep the same field order, and the
 * nested objects must already have the sizes the incoming data was built with.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class CommParaStruc {
	/**
	 * Held as a long but given only 4 bytes in the layout, both when read and when written.
	 */
	public long curCommMode;
	/**
	 * The nested blocks are created up front so that size, toBean and toBytes can call them
	 * directly. Setting one to null makes all three throw NullPointerException. The layout follows
	 * this declaration order, dialSet through wifiSet.
	 */
	public DialSet dialSet = new DialSet();
	public FskDialSet fskDialSet = new FskDialSet();
	public HdlcSet hdlcSet = new HdlcSet();
	public NetCdmaGprsSet netCdmaGprsSet = new NetCdmaGprsSet();
	public GprsSet gprsSet = new GprsSet();
	public CdmaSet cdmaSet = new CdmaSet();
	public NetSet netSet = new NetSet();
	public WifiSet wifiSet = new WifiSet();

	/**
	 * Occupies the 4 bytes right after wifiSet.
	 */
	public int UseSSL;

	/**
	 * The last data segment; its current length (30 by default) is what size, toBean and toBytes
	 * use.
	 */
	public byte[] ExParam = new byte[30];

	/**
	 * Getters hand out the live nested objects and arrays, so changes a caller makes to them show
	 * up in the next toBytes.
	 */
	public CdmaSet getCdmaSet() {
		return cdmaSet;
	}

	public long getCurCommMode() {
		return curCommMode;
	}

	public DialSet getDialSet() {
		return dialSet;
	}

	public byte[] getExParam() {
		return ExParam;
	}

	public FskDialSet getFskDialSet() {
		return fskDialSet;
	}

	public GprsSet getGprsSet() {
		return gprsSet;
	}

	public HdlcSet getHdlcSet() {
		return hdlcSet;
	}

	public NetCdmaGprsSet getNetCdmaGprsSet() {
		return netCdmaGprsSet;
	}

	public NetSet getNetSet() {
		return netSet;
	}

	public int getUseSSL() {
		return UseSSL;
	}

	public WifiSet getWifiSet() {
		return wifiSet;
	}

	/**
	 * Setters store the given reference as is. A nested object or ExParam of a different size
	 * changes size() and shifts every later offset in toBean and toBytes.
	 */
	public void setCdmaSet(CdmaSet cdmaSet) {
		this.cdmaSet = cdmaSet;
	}

	public void setCurCommMode(long curCommMode) {
		this.curCommMode = curCommMode;
	}

	public void setDialSet(DialSet dialSet) {
		this.dialSet = dialSet;
	}

	public void setExParam(byte[] exParam) {
		ExParam = exParam;
	}

	public void setFskDialSet(FskDialSet fskDialSet) {
		this.fskDialSet = fskDialSet;
	}

	public void setGprsSet(GprsSet gprsSet) {
		this.gprsSet = gprsSet;
	}

	public void setHdlcSet(HdlcSet hdlcSet) {
		this.hdlcSet = hdlcSet;
	}

	public void setNetCdmaGprsSet(NetCdmaGprsSet netCdmaGprsSet) {
		this.netCdmaGprsSet = netCdmaGprsSet;
	}

	public void setNetSet(NetSet netSet) {
		this.netSet = netSet;
	}

	public void setUseSSL(int useSSL) {
		UseSSL = useSSL;
	}

	public void setWifiSet(WifiSet wifiSet) {
		this.wifiSet = wifiSet;
	}

	/**
	 * Sums the fixed parts (4 for curCommMode, 4 for UseSSL) with the nested sizes and
	 * ExParam.length, then rounds up to a multiple of 4.
	 */
	public int size() {
		int iSize = 0;
		// ulong
		iSize += 4;
		iSize += dialSet.size();
		iSize += fskDialSet.size();
		iSize += hdlcSet.size();
		iSize += netCdmaGprsSet.size();
		iSize += gprsSet.size();
		iSize += cdmaSet.size();
		iSize += netSet.size();
		iSize += wifiSet.size();
		iSize += 4;
		iSize += ExParam.length;
		// Rounds up to the next multiple of 4, e.g. 138 % 4 = 2, so 2 is added, giving 140.
		if (iSize % 4 != 0) {
			iSize += 4 - (iSize % 4);
		}
		return iSize;
	}

	/**
	 * Overwrites every field from binary in layout order; binary must hold at least size() minus
	 * any trailing padding. Each nested block is decoded into the existing object, so a short
	 * array throws IndexOutOfBoundsException after the earlier fields have already changed.
	 */
	public void toBean(byte[] binary) {

		/**
		 * ulong
		 */
		byte[] bdsCurCommMode = new byte[4];
		System.arraycopy(binary, 0, bdsCurCommMode, 0, bdsCurCommMode.length);
		// Only 4 bytes are passed to bytesToLong, matching the 4 bytes size() reserves.
		curCommMode = ByteUtils2.bytesToLong(bdsCurCommMode);

		/**
		 * struct
		 */
		int iDialSize = dialSet.size();
		// Each size is read before that block's toBean runs, and the sizes are reused to build the
		// offsets of every later field.
		byte[] bdsDialSet = new byte[iDialSize];
		System.arraycopy(binary, 4, bdsDialSet, 0, bdsDialSet.length);
		// Fills the existing dialSet in place rather than replacing it.
		dialSet.toBean(bdsDialSet);

		/**
		 * struct
		 */
		int iFskDialSize = fskDialSet.size();
		byte[] bdsFskDialSet = new byte[iFskDialSize];
		// Offsets accumulate, e.g. with a 108-byte dialSet the FSK block starts at 4 + 108 = 112.
		System.arraycopy(binary, 4 + iDialSize, bdsFskDialSet, 0,
				bdsFskDialSet.length);
		fskDialSet.toBean(bdsFskDialSet);

		/**
		 * struct
		 */
		int iHdlcSetSize = hdlcSet.size();
		byte[] bdsHdlcSet = new byte[iHdlcSetSize];
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize, bdsHdlcSet, 0,
				bdsHdlcSet.length);
		hdlcSet.toBean(bdsHdlcSet);

		/**
		 * struct
		 */
		int iNetCdmaGprsSetSize = netCdmaGprsSet.size();
		byte[] bdsNetCdmaGprsSet = new byte[iNetCdmaGprsSetSize];
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize,
				bdsNetCdmaGprsSet, 0, bdsNetCdmaGprsSet.length);
		netCdmaGprsSet.toBean(bdsNetCdmaGprsSet);

		/**
		 * struct
		 */
		int iGprsSetSize = gprsSet.size();
		byte[] bdsGprsSet = new byte[iGprsSetSize];
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize
				+ iNetCdmaGprsSetSize, bdsGprsSet, 0, bdsGprsSet.length);
		gprsSet.toBean(bdsGprsSet);

		/**
		 * struct
		 */
		int iCdmaSetSize = cdmaSet.size();
		byte[] bdsCdmaSet = new byte[iCdmaSetSize];
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize
				+ iNetCdmaGprsSetSize + iGprsSetSize, bdsCdmaSet, 0,
				bdsCdmaSet.length);
		cdmaSet.toBean(bdsCdmaSet);

		/**
		 * struct
		 */
		int iNetSetSize = netSet.size();
		byte[] bdsNetSet = new byte[iNetSetSize];
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize
				+ iNetCdmaGprsSetSize + iGprsSetSize + iCdmaSetSize, bdsNetSet,
				0, bdsNetSet.length);
		netSet.toBean(bdsNetSet);

		/**
		 * struct
		 */
		int iWifiSetSize = wifiSet.size();
		byte[] bdsWifiSet = new byte[iWifiSetSize];
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize
				+ iNetCdmaGprsSetSize + iGprsSetSize + iCdmaSetSize
				+ iNetSetSize, bdsWifiSet, 0, bdsWifiSet.length);
		wifiSet.toBean(bdsWifiSet);

		/**
		 * int
		 */
		byte[] bdsUseSSL = new byte[4];
		// UseSSL sits after all eight nested blocks.
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize
				+ iNetCdmaGprsSetSize + iGprsSetSize + iCdmaSetSize
				+ iNetSetSize + iWifiSetSize, bdsUseSSL, 0, bdsUseSSL.length);
		UseSSL = ByteUtils2.bytesToInt(bdsUseSSL);

		/**
		 * byte[]
		 */
		byte[] bdsExParam = new byte[ExParam.length];
		// ExParam starts 4 bytes past UseSSL; any alignment bytes after it are not read.
		System.arraycopy(binary, 4 + iDialSize + iFskDialSize + iHdlcSetSize
				+ iNetCdmaGprsSetSize + iGprsSetSize + iCdmaSetSize
				+ iNetSetSize + iWifiSetSize + 4, bdsExParam, 0,
				bdsExParam.length);
		// Replaced by a new array of the same length, so an array a caller got earlier from
		// getExParam is left unchanged.
		ExParam = bdsExParam;
	}

	/**
	 * Builds a new array in the same order toBean reads, using the current field values.
	 */
	public byte[] toBytes() {
		int iPos = 0;
		// New byte arrays start zero-filled, so any gap that is never written stays 0.
		byte[] binary = new byte[size()];

		/**
		 * ulong
		 */
		byte[] bulCurCommMode = ByteUtils2.longToBytes(curCommMode);
		System.arraycopy(bulCurCommMode, 0, binary, iPos,
				bulCurCommMode.length);
		// Moves 4 bytes on no matter what length longToBytes returns, so the next block starts at
		// offset 4.
		iPos += 4;

		/**
		 * struct
		 */
		byte[] bdsDialSet = new byte[dialSet.size()];
		bdsDialSet = dialSet.toBytes();
		// Each nested block's bytes are copied at iPos, and iPos then moves by the returned
		// array's length rather than by size().
		System.arraycopy(bdsDialSet, 0, binary, iPos, bdsDialSet.length);
		iPos += bdsDialSet.length;

		/**
		 * struct
		 */
		byte[] bdsFskDialSet = new byte[fskDialSet.size()];
		bdsFskDialSet = fskDialSet.toBytes();
		System.arraycopy(bdsFskDialSet, 0, binary, iPos, bdsFskDialSet.length);
		iPos += bdsFskDialSet.length;

		/**
		 * struct
		 */
		byte[] bdsHdlcSet = new byte[hdlcSet.size()];
		bdsHdlcSet = hdlcSet.toBytes();
		System.arraycopy(bdsHdlcSet, 0, binary, iPos, bdsHdlcSet.length);
		iPos += bdsHdlcSet.length;

		/**
		 * struct
		 */
		byte[] bdsNetCdmaGprsSet = new byte[netCdmaGprsSet.size()];
		bdsNetCdmaGprsSet = netCdmaGprsSet.toBytes();
		System.arraycopy(bdsNetCdmaGprsSet, 0, binary, iPos,
				bdsNetCdmaGprsSet.length);
		iPos += bdsNetCdmaGprsSet.length;

		/**
		 * struct
		 */
		byte[] bdsGprsSet = new byte[gprsSet.size()];
		bdsGprsSet = gprsSet.toBytes();
		System.arraycopy(bdsGprsSet, 0, binary, iPos, bdsGprsSet.length);
		iPos += bdsGprsSet.length;

		/**
		 * struct
		 */
		byte[] bdsCdmaSet = new byte[cdmaSet.size()];
		bdsCdmaSet = cdmaSet.toBytes();
		System.arraycopy(bdsCdmaSet, 0, binary, iPos, bdsCdmaSet.length);
		iPos += bdsCdmaSet.length;

		/**
		 * struct
		 */
		byte[] bdsNetSet = new byte[netSet.size()];
		bdsNetSet = netSet.toBytes();
		System.arraycopy(bdsNetSet, 0, binary, iPos, bdsNetSet.length);
		iPos += bdsNetSet.length;

		/**
		 * struct
		 */
		byte[] bdsWifiSet = new byte[wifiSet.size()];
		bdsWifiSet = wifiSet.toBytes();
		System.arraycopy(bdsWifiSet, 0, binary, iPos, bdsWifiSet.length);
		iPos += bdsWifiSet.length;

		/**
		 * int
		 */
		byte[] bintUseSSL = ByteUtils2.intToBytes(UseSSL);
		System.arraycopy(bintUseSSL, 0, binary, iPos, bintUseSSL.length);
		// UseSSL always takes exactly 4 bytes, as in size().
		iPos += 4;

		/**
		 * byte[]
		 */
		byte[] bExParam = new byte[ExParam.length];
		bExParam = ExParam;
		// The bytes of ExParam itself are copied, so its length sets how far iPos moves.
		System.arraycopy(bExParam, 0, binary, iPos, bExParam.length);
		iPos += bExParam.length;

		/**
		 * 字节对齐
		 */
		if (iPos % 4 != 0) {
			// These trailing bytes make up the padding size() added; they are zero.
			byte[] bAlignment = new byte[4 - (iPos % 4)];
			System.arraycopy(bAlignment, 0, binary, iPos, bAlignment.length);
		}

		return binary;
	}

}
