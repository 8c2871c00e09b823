/*
 * Holds an 11-byte TelName and a 100-byte TelNum and serializes them back to back into one array
 * rounded up to a multiple of four. Both directions take the widths from the current arrays, so by
 * default TelName occupies offsets 0 to 10 and TelNum offsets 11 to 110.
 */
package com.melmerio.trans.api.struct;

public class NoteData {
	private byte[] TelName = new byte[11];
	private byte[] TelNum = new byte[100];
	public byte[] getTelName() {
		return TelName;
	}
	public byte[] getTelNum() {
		return TelNum;
	}
	public void setTelName(byte[] telName) {
		TelName = telName;
	}
	public void setTelNum(byte[] telNum) {
		TelNum = telNum;
	}
	/**
	 * By default 11 + 100 = 111, and 111 mod 4 is 3, so one pad byte brings size() to 112.
	 */
	public int size(){
		int len=0;
		len=len+TelName.length;
		
		len=len+TelNum.length;
		
		int mod = len%4;
		if(mod !=0 ){
			len=len + ( 4-mod);
		}
		return len;
	}
	/**
	 * Reads exactly TelName.length + TelNum.length bytes and ignores the pad byte. With default
	 * widths, bb must be at least 111 bytes.
	 */
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _TelName=new byte[this.TelName.length];
		System.arraycopy(bb, cursor, _TelName, 0, _TelName.length);
		this.TelName=_TelName;
		cursor=cursor+_TelName.length;
		byte[] _TelNum=new byte[this.TelNum.length];
		System.arraycopy(bb, cursor, _TelNum, 0, _TelNum.length);
		this.TelNum=_TelNum;
		cursor=cursor+_TelNum.length;
		
	}
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _TelName_ = this.TelName;
		byte[] _TelName = new byte[_TelName_.length];
		System.arraycopy(_TelName_, 0, bb, cursor, _TelName_.length);
		cursor = cursor + _TelName_.length;
		byte[] _TelNum_ = this.TelNum;
		byte[] _TelNum = new byte[_TelNum_.length];
		System.arraycopy(_TelNum_, 0, bb, cursor, _TelNum_.length);
		cursor = cursor + _TelNum_.length;
		
		int mod = cursor%4;
		if(mod !=0 ){
			byte[] _temp = new byte[4 - mod];
			System.arraycopy(_temp, 0, bb, cursor, _temp.length);
			cursor = cursor + _temp.length;
		}
		
		return bb;
	}
}
