/*
 * Holds four single-byte values and packs them into a 4-byte array in declaration order: InputStep
 * at 0, RamDomData at 1, read_cnt at 2 and ifPadOK at 3. toBean reads the same offsets back. No
 * step checks the values, so any byte survives a toBytes and toBean round trip unchanged.
 */
package com.melmerio.trans.api.struct;

public class PinPadData {
	private byte InputStep;
	private byte RamDomData;
	private byte read_cnt;
	private byte ifPadOK;
	public byte getIfPadOK() {
		return ifPadOK;
	}
	public byte getInputStep() {
		return InputStep;
	}
	public byte getRamDomData() {
		return RamDomData;
	}
	public byte getRead_cnt() {
		return read_cnt;
	}
	public void setIfPadOK(byte ifPadOK) {
		this.ifPadOK = ifPadOK;
	}
	public void setInputStep(byte inputStep) {
		InputStep = inputStep;
	}
	public void setRamDomData(byte ramDomData) {
		RamDomData = ramDomData;
	}
	public void setRead_cnt(byte read_cnt) {
		this.read_cnt = read_cnt;
	}
	/**
	 * This is fixed at 4, which matches the four one-byte fields exactly, so no padding is added.
	 */
	public int size(){
		return 4;
	}
	/**
	 * Needs a bb of at least 4 bytes and ignores bytes past offset 3. A shorter array throws once
	 * the cursor reaches its end, after the earlier fields have been set.
	 */
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _InputStep=new byte[1];
		System.arraycopy(bb, cursor, _InputStep, 0, _InputStep.length);
		this.InputStep=_InputStep[0];
		cursor=cursor+_InputStep.length;
		byte[] _RamDomData=new byte[1];
		System.arraycopy(bb, cursor, _RamDomData, 0, _RamDomData.length);
		this.RamDomData=_RamDomData[0];
		cursor=cursor+_RamDomData.length;
		byte[] _read_cnt=new byte[1];
		System.arraycopy(bb, cursor, _read_cnt, 0, _read_cnt.length);
		this.read_cnt=_read_cnt[0];
		cursor=cursor+_read_cnt.length;
		byte[] _ifPadOK=new byte[1];
		System.arraycopy(bb, cursor, _ifPadOK, 0, _ifPadOK.length);
		this.ifPadOK=_ifPadOK[0];
		cursor=cursor+_ifPadOK.length;
		
	}
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _InputStep = new byte[]{this.InputStep};
		System.arraycopy(_InputStep, 0, bb, cursor, _InputStep.length);
		cursor = cursor + _InputStep.length;
		byte[] _RamDomData = new byte[]{this.RamDomData};
		System.arraycopy(_RamDomData, 0, bb, cursor, _RamDomData.length);
		cursor = cursor + _RamDomData.length;
		byte[] _read_cnt = new byte[]{this.read_cnt};
		System.arraycopy(_read_cnt, 0, bb, cursor, _read_cnt.length);
		cursor = cursor + _read_cnt.length;
		byte[] _ifPadOK = new byte[]{this.ifPadOK};
		System.arraycopy(_ifPadOK, 0, bb, cursor, _ifPadOK.length);
		cursor = cursor + _ifPadOK.length;
		return bb;
	}
}
