/*
 * Pairs a byte array `Point` with a one-byte `Len` and converts them to and from bytes, `Point`
 * first and then `Len`, with `size` padding the total to a multiple of 4.
 */
package com.melmerio.trans.api.struct;

public class HzMemery {

	public byte getLen()
	{
		return this.Len;
	}

	public byte[] getPoint()
	{
		return this.Point;
	}

	public void setLen(byte len)
	{
		this.Len = len;
	}

	public void setPoint(byte[] point)
	{
		this.Point = point;
	}

	/**
	 * `Point` starts null, so `setPoint` must be called before `size`, `toBean` or `toBytes`.
	 * Example: a 10-byte `Point` gives 10 + 1 = 11, which is padded to 12.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += this.Point.length;

		_index += 1;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp2 = new byte[this.Point.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.Point = _temp2;
		_index += this.Point.length;

		byte[] _temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.Len = _temp1[0];
		_index += 1;
	}

	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp2 = new byte[this.Point.length];
		System.arraycopy(this.Point, 0, _b, _index, this.Point.length);
		_index += _temp2.length;

		byte[] _temp1 = new byte[1];
		_temp1[0] = this.Len;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}

	private byte[] Point = null;
	private byte Len;
}
