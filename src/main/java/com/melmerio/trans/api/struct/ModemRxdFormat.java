/*
 * Carries a received data block with a type byte and a length, and converts it to and from a byte
 * array padded to four-byte alignment. size, toBean and toBytes all use ReceiveBuf.length as the
 * buffer width. Replacing the array through setReceiveBuf therefore changes both the encoded size
 * and how many bytes toBean consumes. ReceiveLen is only stored and encoded; no method uses it to
 * limit the buffer copy.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

/**
 * Layout: DataType at offset 0, ReceiveLen as four bytes at 1 to 4 through ByteUtils2, then
 * ReceiveBuf from offset 5, zero-padded to a multiple of four.
 */
public class ModemRxdFormat {
	private byte DataType;
	private int ReceiveLen;
	/**
	 * With the default 1024 bytes, size() is 1 + 4 + 1024 = 1029, which rounds up to 1032.
	 */
	private byte[] ReceiveBuf = new byte[1024];
	public byte getDataType() {
		return DataType;
	}
	public byte[] getReceiveBuf() {
		return ReceiveBuf;
	}
	public int getReceiveLen() {
		return ReceiveLen;
	}
	public void setDataType(byte dataType) {
		DataType = dataType;
	}
	public void setReceiveBuf(byte[] receiveBuf) {
		ReceiveBuf = receiveBuf;
	}
	public void setReceiveLen(int receiveLen) {
		ReceiveLen = receiveLen;
	}
	public int size(){
		int len=0;
		len=len+1;
		
		len=len+4;
		
		len=len+ReceiveBuf.length;
		
		int mod = len%4;
		if(mod !=0 ){
			len=len + ( 4-mod);
		}
		return len;
	}
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _DataType=new byte[1];
		System.arraycopy(bb, cursor, _DataType, 0, _DataType.length);
		this.DataType=_DataType[0];
		cursor=cursor+_DataType.length;
		byte[] _ReceiveLen=new byte[4];
		System.arraycopy(bb, cursor, _ReceiveLen, 0, _ReceiveLen.length);
		this.ReceiveLen=ByteUtils2.bytesToInt(_ReceiveLen);
		cursor=cursor+_ReceiveLen.length;
		// Copies the full buffer width starting at offset 5, whatever ReceiveLen holds. bb must
		// therefore hold at least 5 + ReceiveBuf.length bytes.
		byte[] _ReceiveBuf=new byte[this.ReceiveBuf.length];
		System.arraycopy(bb, cursor, _ReceiveBuf, 0, _ReceiveBuf.length);
		this.ReceiveBuf=_ReceiveBuf;
		cursor=cursor+_ReceiveBuf.length;
		
	}
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _DataType = new byte[]{this.DataType};
		System.arraycopy(_DataType, 0, bb, cursor, _DataType.length);
		cursor = cursor + _DataType.length;
		byte[] _ReceiveLen_ = ByteUtils2.intToBytes(this.ReceiveLen);
		System.arraycopy(_ReceiveLen_, 0, bb, cursor, _ReceiveLen_.length);
		cursor = cursor + _ReceiveLen_.length;
		byte[] _ReceiveBuf_ = this.ReceiveBuf;
		byte[] _ReceiveBuf = new byte[_ReceiveBuf_.length];
		System.arraycopy(_ReceiveBuf_, 0, bb, cursor, _ReceiveBuf_.length);
		cursor = cursor + _ReceiveBuf_.length;
		
		// This uses the same rounding as size(), so the pad ends exactly at bb.length. With the
		// default buffer, cursor is 1029 and mod is 1, so three zero bytes close the result.
		int mod = cursor%4;
		if(mod !=0 ){
			byte[] _temp = new byte[4 - mod];
			System.arraycopy(_temp, 0, bb, cursor, _temp.length);
			cursor = cursor + _temp.length;
		}
		
		return bb;
	}
}
