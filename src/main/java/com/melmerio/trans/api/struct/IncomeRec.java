/*
 * Holds a signal-type byte and three byte arrays (`numStr`, `nameStr`, `curDate`) and maps them to
 * a flat byte layout in that order. `size`, `toBytes` and `toBean` each walk the fields in the
 * same sequence, and the array lengths at call time set the offsets. With the defaults, `sigType`
 * is at 0, `numStr` at 1, `nameStr` at 51 and `curDate` at 101. The `IncomeFlag` reference
 * `s_iFlag` is carried alongside but is not part of the byte layout.
 */
package com.melmerio.trans.api.struct;

public class IncomeRec {

	public byte[] getCurDate()
	{
		return this.curDate;
	}

	public byte[] getNameStr()
	{
		return this.nameStr;
	}

	public byte[] getNumStr()
	{
		return this.numStr;
	}

	public IncomeFlag getS_iFlag()
	{
		return this.s_iFlag;
	}

	public byte getSigType()
	{
		return this.sigType;
	}

	public void setCurDate(byte[] curDate)
	{
		this.curDate = curDate;
	}

	public void setNameStr(byte[] nameStr)
	{
		this.nameStr = nameStr;
	}

	public void setNumStr(byte[] numStr)
	{
		this.numStr = numStr;
	}

	public void setS_iFlag(IncomeFlag s_iFlag)
	{
		this.s_iFlag = s_iFlag;
	}

	public void setSigType(byte sigType)
	{
		this.sigType = sigType;
	}
	/**
	 * With the default arrays, 1 + 50 + 50 + 8 = 109. Since 109 % 4 = 1, three padding bytes are
	 * added, giving 112.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += 1;

		_index += this.numStr.length;

		_index += this.nameStr.length;

		_index += this.curDate.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	
	
	/**
	 * Reads 109 bytes with the default lengths and skips the padding. Each array is replaced by a
	 * new one of its current length, so an array set through a setter fixes how many bytes are
	 * taken for that field.
	 */
	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.sigType = _temp1[0];
		_index += 1;

		byte[] _temp2 = new byte[this.numStr.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.numStr = _temp2;
		_index += this.numStr.length;

		_temp2 = new byte[this.nameStr.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.nameStr = _temp2;
		_index += this.nameStr.length;

		_temp2 = new byte[this.curDate.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.curDate = _temp2;
		_index += this.curDate.length;
	}

	/**
	 * The returned buffer is `size()` bytes long, and with the defaults its last three bytes are
	 * zero padding.
	 */
	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		_temp1[0] = this.sigType;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		byte[] _temp2 = new byte[this.numStr.length];
		System.arraycopy(this.numStr, 0, _b, _index, this.numStr.length);
		_index += _temp2.length;

		_temp2 = new byte[this.nameStr.length];
		System.arraycopy(this.nameStr, 0, _b, _index, this.nameStr.length);
		_index += _temp2.length;

		_temp2 = new byte[this.curDate.length];
		System.arraycopy(this.curDate, 0, _b, _index, this.curDate.length);
		_index += _temp2.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}

	private byte sigType;
	private byte[] numStr = new byte[50];
	private byte[] nameStr = new byte[50];
	private byte[] curDate = new byte[8];
	private IncomeFlag s_iFlag;
}
