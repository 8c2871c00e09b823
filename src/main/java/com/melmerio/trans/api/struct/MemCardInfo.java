/*
 * Holds a card-number byte and a card-type byte and converts them to and from a 4-byte layout,
 * with `CardNo` at offset 0 and `CardType` at 1.
 */
package com.melmerio.trans.api.struct;

public class MemCardInfo {
	public byte getCardNo()
	{
		return this.CardNo;
	}

	public byte getCardType()
	{
		return this.CardType;
	}

	public void setCardNo(byte cardNo)
	{
		this.CardNo = cardNo;
	}

	public void setCardType(byte cardType)
	{
		this.CardType = cardType;
	}

	/**
	 * Counts two extra bytes after the two fields, giving 1 + 1 + 2 = 4. `toBytes` never writes
	 * offsets 2 and 3, so they stay zero, and `toBean` reads only the first 2 bytes.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += 1;

		_index += 1;

		_index += 2;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.CardNo = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.CardType = _temp1[0];
		_index += 1;
	}

	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		_temp1[0] = this.CardNo;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.CardType;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}

	public byte CardNo;
	public byte CardType;
}
