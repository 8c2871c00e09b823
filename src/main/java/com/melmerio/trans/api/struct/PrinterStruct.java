/*
 * Holds print settings and one line of text and converts them to and from a byte array padded to a
 * four-byte boundary. size, toBean and toBytes walk the same order: Font, LineSpace, Offset,
 * PrnTxt. All three use PrnTxt's current length as its width. A text array of another length set
 * through setPrnTxt therefore moves the end of the record and changes size().
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

/**
 * Layout: Font as four bytes at 0 to 3 through ByteUtils2, LineSpace at 4, Offset at 5, PrnTxt at 6
 * to 70, then one zero byte, 72 bytes in all.
 */
public class PrinterStruct {
	private int Font;
	private byte LineSpace;
	private byte Offset;
	private byte[] PrnTxt = new byte[65];
	public int getFont() {
		return Font;
	}
	public byte getLineSpace() {
		return LineSpace;
	}
	public byte getOffset() {
		return Offset;
	}
	public byte[] getPrnTxt() {
		return PrnTxt;
	}
	public void setFont(int font) {
		Font = font;
	}
	public void setLineSpace(byte lineSpace) {
		LineSpace = lineSpace;
	}
	public void setOffset(byte offset) {
		Offset = offset;
	}
	public void setPrnTxt(byte[] prnTxt) {
		PrnTxt = prnTxt;
	}
	/**
	 * Counts 4 for Font, 1 each for LineSpace and Offset, plus PrnTxt.length, then rounds up. For
	 * example, with a 66-byte PrnTxt the sum is 72 and no padding is added.
	 */
	public int size(){
		int len=0;
		len=len+4;
		
		len=len+1;
		
		len=len+1;
		
		len=len+PrnTxt.length;
		
		int mod = len%4;
		if(mod !=0 ){
			len=len + ( 4-mod);
		}
		return len;
	}
	/**
	 * Font is decoded with the same ByteUtils2 that toBytes uses, so both sides share its byte order.
	 * bb must hold at least 6 + PrnTxt.length bytes.
	 */
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _Font=new byte[4];
		System.arraycopy(bb, cursor, _Font, 0, _Font.length);
		this.Font=ByteUtils2.bytesToInt(_Font);
		cursor=cursor+_Font.length;
		byte[] _LineSpace=new byte[1];
		System.arraycopy(bb, cursor, _LineSpace, 0, _LineSpace.length);
		this.LineSpace=_LineSpace[0];
		cursor=cursor+_LineSpace.length;
		byte[] _Offset=new byte[1];
		System.arraycopy(bb, cursor, _Offset, 0, _Offset.length);
		this.Offset=_Offset[0];
		cursor=cursor+_Offset.length;
		// The copy takes its width from the PrnTxt already held, not from bb. The field is then
		// replaced with the new array, so a reference obtained earlier from getPrnTxt stops
		// tracking the object.
		byte[] _PrnTxt=new byte[this.PrnTxt.length];
		System.arraycopy(bb, cursor, _PrnTxt, 0, _PrnTxt.length);
		this.PrnTxt=_PrnTxt;
		cursor=cursor+_PrnTxt.length;
		
	}
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _Font_ = ByteUtils2.intToBytes(this.Font);
		System.arraycopy(_Font_, 0, bb, cursor, _Font_.length);
		cursor = cursor + _Font_.length;
		byte[] _LineSpace = new byte[]{this.LineSpace};
		System.arraycopy(_LineSpace, 0, bb, cursor, _LineSpace.length);
		cursor = cursor + _LineSpace.length;
		byte[] _Offset = new byte[]{this.Offset};
		System.arraycopy(_Offset, 0, bb, cursor, _Offset.length);
		cursor = cursor + _Offset.length;
		byte[] _PrnTxt_ = this.PrnTxt;
		byte[] _PrnTxt = new byte[_PrnTxt_.length];
		System.arraycopy(_PrnTxt_, 0, bb, cursor, _PrnTxt_.length);
		cursor = cursor + _PrnTxt_.length;
		
		// This uses the same rounding as size() over the same lengths, so cursor ends exactly at
		// bb.length and the pad copy stays in bounds.
		int mod = cursor%4;
		if(mod !=0 ){
			byte[] _temp = new byte[4 - mod];
			System.arraycopy(_temp, 0, bb, cursor, _temp.length);
			cursor = cursor + _temp.length;
		}
		
		return bb;
	}
}
