/*
 * Holds a count byte, an index byte, a 10 by 10 byte table and an array of ten Addr references,
 * but only Num and Index take part in the byte form. toBytes writes Num at offset 0 and Index at
 * offset 1 into a 4-byte zeroed array, and toBean reads those two bytes back. String and FstIndex
 * are untouched by both methods, so they never reach the byte array.
 */
package com.melmerio.trans.api.struct;

public class PinYinGroup {
	private byte Num;
	private byte Index;
	private byte[][] String = new byte[10][10];
	/**
	 * Starts as ten null slots until setFstIndex replaces the array or a caller fills it.
	 */
	private Addr[] FstIndex = new Addr[10];
	public Addr[] getFstIndex() {
		return FstIndex;
	}
	public byte getIndex() {
		return Index;
	}
	public byte getNum() {
		return Num;
	}
	public byte[][] getString() {
		return String;
	}
	public void setFstIndex(Addr[] fstIndex) {
		FstIndex = fstIndex;
	}
	public void setIndex(byte index) {
		Index = index;
	}
	public void setNum(byte num) {
		Num = num;
	}
	public void setString(byte[][] string) {
		String = string;
	}
	public int size(){
		return 4;
	}
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _Num=new byte[1];
		System.arraycopy(bb, cursor, _Num, 0, _Num.length);
		this.Num=_Num[0];
		cursor=cursor+_Num.length;
		byte[] _Index=new byte[1];
		System.arraycopy(bb, cursor, _Index, 0, _Index.length);
		this.Index=_Index[0];
		cursor=cursor+_Index.length;
		
	}
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _Num = new byte[]{this.Num};
		System.arraycopy(_Num, 0, bb, cursor, _Num.length);
		cursor = cursor + _Num.length;
		byte[] _Index = new byte[]{this.Index};
		System.arraycopy(_Index, 0, bb, cursor, _Index.length);
		cursor = cursor + _Index.length;
		// Steps over offsets 2 and 3, which stay zero from the allocation.
		cursor = cursor + 2;
		return bb;
	}
}
