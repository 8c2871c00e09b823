/*
 * Holds a message record of two bytes (`Priority`, `Status`) and four ints (`WParam`, `LParam`,
 * `cbWParam`, `cbLParam`) and converts it to and from bytes. Fields sit in that order: `Priority`
 * at 0, `Status` at 1, then the ints at 2, 6, 10 and 14, each encoded and decoded through
 * `ByteUtils2`. `size` reports the padded length that `toBytes` allocates, and `toBean` reads from
 * the same offsets and ignores the padding.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class MSG_USER {
	public int getCbLParam()
	{
		return this.cbLParam;
	}

	public int getCbWParam()
	{
		return this.cbWParam;
	}

	public int getLParam()
	{
		return this.LParam;
	}

	public byte getPriority()
	{
		return this.Priority;
	}

	public byte getStatus()
	{
		return this.Status;
	}

	public int getWParam()
	{
		return this.WParam;
	}

	public void setCbLParam(int cbLParam)
	{
		this.cbLParam = cbLParam;
	}

	public void setCbWParam(int cbWParam)
	{
		this.cbWParam = cbWParam;
	}

	public void setLParam(int lParam)
	{
		this.LParam = lParam;
	}

	public void setPriority(byte priority)
	{
		this.Priority = priority;
	}

	public void setStatus(byte status)
	{
		this.Status = status;
	}

	public void setWParam(int wParam)
	{
		this.WParam = wParam;
	}
	/**
	 * 1 + 1 + 4 * 4 = 18. Since 18 % 4 = 2, two padding bytes are added, for a total of 20.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += 1;

		_index += 1;

		_index += 4;

		_index += 4;

		_index += 4;

		_index += 4;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	/**
	 * The ints start at offset 2, not at a multiple of 4, because the layout is packed and only
	 * the total length is padded. `_value` needs at least 18 bytes.
	 */
	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.Priority = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.Status = _temp1[0];
		_index += 1;

		byte[] _temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.WParam = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		_temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.LParam = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		_temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.cbWParam = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		_temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.cbLParam = ByteUtils2.bytesToInt(_temp4);
		_index += 4;
	}

	/**
	 * Bytes 18 and 19 of the 20-byte result are never written and stay zero.
	 */
	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		_temp1[0] = this.Priority;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.Status;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		byte[] _temp4 = ByteUtils2.intToBytes(this.WParam);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp4 = ByteUtils2.intToBytes(this.LParam);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp4 = ByteUtils2.intToBytes(this.cbWParam);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp4 = ByteUtils2.intToBytes(this.cbLParam);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}

	private byte Priority;
	private byte Status;
	private int WParam;
	private int LParam;
	private int cbWParam;
	private int cbLParam;
}
