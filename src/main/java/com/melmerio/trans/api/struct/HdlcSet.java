/*
 * Holds a set of byte-sized link and dial settings, a baud value and a trailing `sunny` array, and
 * converts them to and from a flat byte layout. `size` gives the buffer length, `toBytes` writes
 * the fields into a buffer of that length in declaration order, and `toBean` reads them back from
 * the same offsets. With the default three-byte `sunny` the layout is fixed: eleven single bytes
 * at offsets 0 to 10, baud at 11 to 14, `asyncFormat` at 15, `holdHandTime` at 16 and `sunny` from
 * 17. Each of the three methods hard-codes this order on its own, so a change to one must be made
 * in all three.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class HdlcSet {
	public byte dialMode;
	public byte linkType;
	public byte ifCheckPhone;
	public byte ifCheckDialTone;
	public byte checkToneTime;
	public byte delayBeforeDial;
	public byte dtmfOnTime;
	public byte dtmfOffTime;
	public byte waveLostTime;
	public byte idleTime;
	public byte sendLevel;
	/**
	 * Kept as a long in memory, but `size` and `toBean` both give it only 4 bytes in the layout.
	 */
	public long baud;
	public byte asyncFormat;
	public byte holdHandTime;
	/**
	 * The array's length, not its content, sets how many trailing bytes `toBean` reads and `size`
	 * counts. Replacing it through `setSunny` with a different length changes the layout.
	 */
	public byte[] sunny = new byte[3];

	public byte getAsyncFormat()
	{
		return this.asyncFormat;
	}

	public long getBaud()
	{
		return this.baud;
	}

	public byte getCheckToneTime()
	{
		return this.checkToneTime;
	}

	public byte getDelayBeforeDial()
	{
		return this.delayBeforeDial;
	}

	public byte getDialMode()
	{
		return this.dialMode;
	}

	public byte getDtmfOffTime()
	{
		return this.dtmfOffTime;
	}

	public byte getDtmfOnTime()
	{
		return this.dtmfOnTime;
	}

	public byte getHoldHandTime()
	{
		return this.holdHandTime;
	}

	public byte getIdleTime()
	{
		return this.idleTime;
	}

	public byte getIfCheckDialTone()
	{
		return this.ifCheckDialTone;
	}

	public byte getIfCheckPhone()
	{
		return this.ifCheckPhone;
	}

	public byte getLinkType()
	{
		return this.linkType;
	}

	public byte getSendLevel()
	{
		return this.sendLevel;
	}

	/**
	 * Returns the live array, so writes through it change what `toBytes` emits.
	 */
	public byte[] getSunny()
	{
		return this.sunny;
	}

	public byte getWaveLostTime()
	{
		return this.waveLostTime;
	}

	public void setAsyncFormat(byte asyncFormat)
	{
		this.asyncFormat = asyncFormat;
	}

	public void setBaud(long baud)
	{
		this.baud = baud;
	}

	public void setCheckToneTime(byte checkToneTime)
	{
		this.checkToneTime = checkToneTime;
	}

	public void setDelayBeforeDial(byte delayBeforeDial)
	{
		this.delayBeforeDial = delayBeforeDial;
	}

	public void setDialMode(byte dialMode)
	{
		this.dialMode = dialMode;
	}

	public void setDtmfOffTime(byte dtmfOffTime)
	{
		this.dtmfOffTime = dtmfOffTime;
	}

	public void setDtmfOnTime(byte dtmfOnTime)
	{
		this.dtmfOnTime = dtmfOnTime;
	}

	public void setHoldHandTime(byte holdHandTime)
	{
		this.holdHandTime = holdHandTime;
	}

	public void setIdleTime(byte idleTime)
	{
		this.idleTime = idleTime;
	}

	public void setIfCheckDialTone(byte ifCheckDialTone)
	{
		this.ifCheckDialTone = ifCheckDialTone;
	}

	public void setIfCheckPhone(byte ifCheckPhone)
	{
		this.ifCheckPhone = ifCheckPhone;
	}

	public void setLinkType(byte linkType)
	{
		this.linkType = linkType;
	}

	public void setSendLevel(byte sendLevel)
	{
		this.sendLevel = sendLevel;
	}

	public void setSunny(byte[] sunny)
	{
		this.sunny = sunny;
	}

	public void setWaveLostTime(byte waveLostTime)
	{
		this.waveLostTime = waveLostTime;
	}

	/**
	 * Adds each field's width in the same order as `toBean` and `toBytes`, then rounds up to a
	 * multiple of 4. With the default 3-byte `sunny` this is 11 + 4 + 1 + 1 + 3 = 20, which is
	 * already aligned, so the result is 20.
	 */
	public int size(){
		int _index = 0x0;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		_index += 1;
		
		_index += 4;
		_index += 1;
		_index += 1;
		_index += this.sunny.length;

		// Rounds up to the next multiple of 4. For example, 21 becomes 21 + (4 - 1) = 24, and
		// aligned values are left as they are.
		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	/**
	 * Reads fields from offset 0 of `_value`, which must hold at least 17 + `sunny.length` bytes.
	 * On a shorter array `System.arraycopy` throws partway through, and fields read before that
	 * point are already overwritten. Padding bytes are not read.
	 */
	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.dialMode = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.linkType = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.ifCheckPhone = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.ifCheckDialTone = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.checkToneTime = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.delayBeforeDial = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.dtmfOnTime = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.dtmfOffTime = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.waveLostTime = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.idleTime = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.sendLevel = _temp1[0];
		_index += 1;

		// Offsets 11 to 14 are decoded by `ByteUtils2` using whatever byte order that helper uses,
		// and `toBytes` relies on the matching encoder.
		byte[] _temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.baud = ByteUtils2.bytesToLong(_temp4);
		_index += 4;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.asyncFormat = _temp1[0];
		_index += 1;

		_temp1 = new byte[1];
		System.arraycopy(_value, _index, _temp1, 0, 1);
		this.holdHandTime = _temp1[0];
		_index += 1;

		// A fresh array of the current `sunny` length is filled and swapped in, so arrays handed
		// out earlier by `getSunny` keep their old contents.
		byte[] _temp2 = new byte[this.sunny.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.sunny = _temp2;
		_index += this.sunny.length;
	}

	/**
	 * Allocates `size()` bytes, so any alignment padding is included and stays zero. Fields are
	 * written at the offsets `toBean` reads.
	 */
	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp1 = new byte[1];
		_temp1[0] = this.dialMode;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.linkType;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.ifCheckPhone;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.ifCheckDialTone;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.checkToneTime;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.delayBeforeDial;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.dtmfOnTime;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.dtmfOffTime;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.waveLostTime;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.idleTime;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.sendLevel;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		// The offset advances by the length of the array `ByteUtils2` returns, while `size` and
		// `toBean` count 4 bytes for this field.
		byte[] _temp4 = ByteUtils2.longToBytes(this.baud);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		_temp1 = new byte[1];
		_temp1[0] = this.asyncFormat;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		_temp1 = new byte[1];
		_temp1[0] = this.holdHandTime;
		System.arraycopy(_temp1, 0, _b, _index, _temp1.length);
		_index += _temp1.length;

		byte[] _temp2 = new byte[this.sunny.length];
		System.arraycopy(this.sunny, 0, _b, _index, this.sunny.length);
		_index += _temp2.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}
}
