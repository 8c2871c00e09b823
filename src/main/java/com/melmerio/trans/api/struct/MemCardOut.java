/*
 * Holds an output buffer and a length value and maps them to bytes: `OutLen` as a 4-byte int at
 * offset 0, followed by the whole `OutBufHex` array. `OutLen` is stored and read as given, and no
 * method compares it with the buffer size.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class MemCardOut {

	public byte[] getOutBufHex()
	{
		return this.OutBufHex;
	}

	public int getOutLen()
	{
		return this.OutLen;
	}

	public void setOutBufHex(byte[] outBufHex)
	{
		this.OutBufHex = outBufHex;
	}

	public void setOutLen(int outLen)
	{
		this.OutLen = outLen;
	}

	/**
	 * With the default 512-byte buffer, 4 + 512 = 516, which is already a multiple of 4.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += 4;

		_index += this.OutBufHex.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	/**
	 * Always takes `OutBufHex.length` bytes after the length field, whatever `OutLen` value was
	 * just read.
	 */
	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.OutLen = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		byte[] _temp2 = new byte[this.OutBufHex.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.OutBufHex = _temp2;
		_index += this.OutBufHex.length;
	}

	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp4 = ByteUtils2.intToBytes(this.OutLen);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		byte[] _temp2 = new byte[this.OutBufHex.length];
		System.arraycopy(this.OutBufHex, 0, _b, _index, this.OutBufHex.length);
		_index += _temp2.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}

	public byte[] OutBufHex = new byte[512];
	public int OutLen;
}
