/*
 * Holds a mode int and two 32-byte password buffers and maps them to bytes. `CheckOrModify` is a
 * 4-byte int at offset 0, `OldPwd` starts at 4, and `NewPwd` follows it, at 36 with the default
 * lengths. Each array's current length sets how many bytes are written or read for it.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class MemCardPwd {

	public int getCheckOrModify()
	{
		return this.CheckOrModify;
	}

	public byte[] getNewPwd()
	{
		return this.NewPwd;
	}

	public byte[] getOldPwd()
	{
		return this.OldPwd;
	}

	public void setCheckOrModify(int checkOrModify)
	{
		this.CheckOrModify = checkOrModify;
	}

	public void setNewPwd(byte[] newPwd)
	{
		this.NewPwd = newPwd;
	}

	public void setOldPwd(byte[] oldPwd)
	{
		this.OldPwd = oldPwd;
	}
	/**
	 * The defaults give 4 + 32 + 32 = 68, a multiple of 4, so no padding is added.
	 */
	public int size()
	{
		int _index = 0x0;
		_index += 4;

		_index += this.OldPwd.length;

		_index += this.NewPwd.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _index;
	}

	/**
	 * `_value` must hold at least 4 + `OldPwd.length` + `NewPwd.length` bytes. Both arrays are
	 * replaced by fresh copies, so arrays handed out earlier by the getters are not updated.
	 */
	public void toBean(byte[] _value)
	{
		int _index = 0x0;
		byte[] _temp4 = new byte[4];
		System.arraycopy(_value, _index, _temp4, 0, _temp4.length);
		this.CheckOrModify = ByteUtils2.bytesToInt(_temp4);
		_index += 4;

		byte[] _temp2 = new byte[this.OldPwd.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.OldPwd = _temp2;
		_index += this.OldPwd.length;

		_temp2 = new byte[this.NewPwd.length];
		System.arraycopy(_value, _index, _temp2, 0, _temp2.length);
		this.NewPwd = _temp2;
		_index += this.NewPwd.length;
	}

	public byte[] toBytes()
	{
		byte[] _b = new byte[size()];

		int _index = 0x0;
		byte[] _temp4 = ByteUtils2.intToBytes(this.CheckOrModify);
		System.arraycopy(_temp4, 0, _b, _index, _temp4.length);
		_index += _temp4.length;

		byte[] _temp2 = new byte[this.OldPwd.length];
		System.arraycopy(this.OldPwd, 0, _b, _index, this.OldPwd.length);
		_index += _temp2.length;

		_temp2 = new byte[this.NewPwd.length];
		System.arraycopy(this.NewPwd, 0, _b, _index, this.NewPwd.length);
		_index += _temp2.length;

		_index = _index % 4 == 0 ? _index : _index + (4 - _index % 4);
		return _b;
	}

	public byte[] OldPwd = new byte[32];
	public byte[] NewPwd = new byte[32];
	public int CheckOrModify;
}
