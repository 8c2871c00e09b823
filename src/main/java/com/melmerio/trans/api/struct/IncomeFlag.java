/*
 * Holds four int flags, each defaulting to 1, and maps them to a fixed 16-byte layout in the order
 * `haveCid`, `haveNum`, `haveDate`, `haveName`. `toBytes` encodes each int with
 * `ByteUtils2.intToBytes` at offsets 0, 4, 8 and 12, and `toBean` decodes them from the same
 * offsets with `bytesToInt`.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class IncomeFlag {
	private int haveCid=1;
	private int haveNum=1;
	private int haveDate=1;
	private int haveName=1;

	public int getHaveCid()
	{
		return this.haveCid;
	}

	public int getHaveDate()
	{
		return this.haveDate;
	}

	public int getHaveName()
	{
		return this.haveName;
	}

	public int getHaveNum()
	{
		return this.haveNum;
	}

	public void setHaveCid(int haveCid)
	{
		this.haveCid = haveCid;
	}

	public void setHaveDate(int haveDate)
	{
		this.haveDate = haveDate;
	}

	public void setHaveName(int haveName)
	{
		this.haveName = haveName;
	}

	public void setHaveNum(int haveNum)
	{
		this.haveNum = haveNum;
	}

	/**
	 * Four 4-byte fields total 16, which is already aligned, so the rounding step never changes
	 * the result.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += 4;

		_index += 4;

		_index += 4;

		_index += 4;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	/**
	 * Needs at least 16 bytes in `_value`. A shorter array makes `System.arraycopy` throw after
	 * some flags may already have been replaced.
	 */
	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.haveCid = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		_temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.haveNum = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		_temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.haveDate = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		_temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.haveName = ByteUtils2.bytesToInt(_temp4);
		_index += 4;
	}

	/**
	 * Offsets advance by the length `intToBytes` returns, so this layout matches `toBean` only
	 * while that helper yields 4 bytes.
	 */
	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp4 = ByteUtils2.intToBytes(this.haveCid);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp4 = ByteUtils2.intToBytes(this.haveNum);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp4 = ByteUtils2.intToBytes(this.haveDate);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp4 = ByteUtils2.intToBytes(this.haveName);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}
}
