/*
 * Holds thirteen single-byte settings and converts them to and from a fixed 16-byte block. toBean
 * and toBytes walk the fields in the same declaration order, one byte per field, so SetPT sits at
 * offset 0 and TransLevel at offset 12. Offsets 13 to 15 are never read and are left zero on
 * output. The getters and setters only store and return the bytes, with no range checks, so any
 * value from -128 to 127 passes through unchanged.
 */
package com.melmerio.trans.api.struct;

public class ModemPara {
	/**
	 * The declaration order here matches the byte order in toBean and toBytes. Reordering or
	 * inserting a field without changing both methods shifts every later offset.
	 */
	private byte SetPT;
	private byte SetTone;
	private byte SetLine;
	private byte SetCallee;
	private byte DialWaitTime;
	private byte OutLineTime;
	private byte DTMFHoldTime;
	private byte DTMFSpaceTime;
	private byte DialTimes;
	private byte IdleTime;
	private byte SetModemMode;
	private byte SetModemSpeed;
	private byte TransLevel;
	public byte getDTMFHoldTime() {
		return DTMFHoldTime;
	}
	public byte getDTMFSpaceTime() {
		return DTMFSpaceTime;
	}
	public byte getDialTimes() {
		return DialTimes;
	}
	public byte getDialWaitTime() {
		return DialWaitTime;
	}
	public byte getIdleTime() {
		return IdleTime;
	}
	public byte getOutLineTime() {
		return OutLineTime;
	}
	public byte getSetCallee() {
		return SetCallee;
	}
	public byte getSetLine() {
		return SetLine;
	}
	public byte getSetModemMode() {
		return SetModemMode;
	}
	public byte getSetModemSpeed() {
		return SetModemSpeed;
	}
	public byte getSetPT() {
		return SetPT;
	}
	public byte getSetTone() {
		return SetTone;
	}
	public byte getTransLevel() {
		return TransLevel;
	}
	public void setDTMFHoldTime(byte dTMFHoldTime) {
		DTMFHoldTime = dTMFHoldTime;
	}
	public void setDTMFSpaceTime(byte dTMFSpaceTime) {
		DTMFSpaceTime = dTMFSpaceTime;
	}
	public void setDialTimes(byte dialTimes) {
		DialTimes = dialTimes;
	}
	public void setDialWaitTime(byte dialWaitTime) {
		DialWaitTime = dialWaitTime;
	}
	public void setIdleTime(byte idleTime) {
		IdleTime = idleTime;
	}
	public void setOutLineTime(byte outLineTime) {
		OutLineTime = outLineTime;
	}
	public void setSetCallee(byte setCallee) {
		SetCallee = setCallee;
	}
	public void setSetLine(byte setLine) {
		SetLine = setLine;
	}
	public void setSetModemMode(byte setModemMode) {
		SetModemMode = setModemMode;
	}
	public void setSetModemSpeed(byte setModemSpeed) {
		SetModemSpeed = setModemSpeed;
	}
	public void setSetPT(byte setPT) {
		SetPT = setPT;
	}
	public void setSetTone(byte setTone) {
		SetTone = setTone;
	}
	public void setTransLevel(byte transLevel) {
		TransLevel = transLevel;
	}
	/**
	 * This is fixed at 16 rather than 13, so the encoded block always ends on a four-byte
	 * boundary. It does not depend on the field values.
	 */
	public int size(){
		return 16;
	}
	/**
	 * Copies bb[0] to bb[12] into the fields in declaration order and ignores anything after them.
	 * If bb is shorter than 13 bytes, System.arraycopy throws IndexOutOfBoundsException partway
	 * through, and the earlier fields have already been overwritten. For example, a 5-byte bb sets
	 * SetPT to DialWaitTime and then fails on OutLineTime. A null bb throws NullPointerException.
	 */
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _SetPT=new byte[1];
		System.arraycopy(bb, cursor, _SetPT, 0, _SetPT.length);
		this.SetPT=_SetPT[0];
		cursor=cursor+_SetPT.length;
		byte[] _SetTone=new byte[1];
		System.arraycopy(bb, cursor, _SetTone, 0, _SetTone.length);
		this.SetTone=_SetTone[0];
		cursor=cursor+_SetTone.length;
		byte[] _SetLine=new byte[1];
		System.arraycopy(bb, cursor, _SetLine, 0, _SetLine.length);
		this.SetLine=_SetLine[0];
		cursor=cursor+_SetLine.length;
		byte[] _SetCallee=new byte[1];
		System.arraycopy(bb, cursor, _SetCallee, 0, _SetCallee.length);
		this.SetCallee=_SetCallee[0];
		cursor=cursor+_SetCallee.length;
		byte[] _DialWaitTime=new byte[1];
		System.arraycopy(bb, cursor, _DialWaitTime, 0, _DialWaitTime.length);
		this.DialWaitTime=_DialWaitTime[0];
		cursor=cursor+_DialWaitTime.length;
		byte[] _OutLineTime=new byte[1];
		System.arraycopy(bb, cursor, _OutLineTime, 0, _OutLineTime.length);
		this.OutLineTime=_OutLineTime[0];
		cursor=cursor+_OutLineTime.length;
		byte[] _DTMFHoldTime=new byte[1];
		System.arraycopy(bb, cursor, _DTMFHoldTime, 0, _DTMFHoldTime.length);
		this.DTMFHoldTime=_DTMFHoldTime[0];
		cursor=cursor+_DTMFHoldTime.length;
		byte[] _DTMFSpaceTime=new byte[1];
		System.arraycopy(bb, cursor, _DTMFSpaceTime, 0, _DTMFSpaceTime.length);
		this.DTMFSpaceTime=_DTMFSpaceTime[0];
		cursor=cursor+_DTMFSpaceTime.length;
		byte[] _DialTimes=new byte[1];
		System.arraycopy(bb, cursor, _DialTimes, 0, _DialTimes.length);
		this.DialTimes=_DialTimes[0];
		cursor=cursor+_DialTimes.length;
		byte[] _IdleTime=new byte[1];
		System.arraycopy(bb, cursor, _IdleTime, 0, _IdleTime.length);
		this.IdleTime=_IdleTime[0];
		cursor=cursor+_IdleTime.length;
		byte[] _SetModemMode=new byte[1];
		System.arraycopy(bb, cursor, _SetModemMode, 0, _SetModemMode.length);
		this.SetModemMode=_SetModemMode[0];
		cursor=cursor+_SetModemMode.length;
		byte[] _SetModemSpeed=new byte[1];
		System.arraycopy(bb, cursor, _SetModemSpeed, 0, _SetModemSpeed.length);
		this.SetModemSpeed=_SetModemSpeed[0];
		cursor=cursor+_SetModemSpeed.length;
		byte[] _TransLevel=new byte[1];
		System.arraycopy(bb, cursor, _TransLevel, 0, _TransLevel.length);
		this.TransLevel=_TransLevel[0];
		cursor=cursor+_TransLevel.length;
		
	}
	/**
	 * Allocates size() bytes and writes each field at the same offset toBean reads it from. As a
	 * result, toBean(toBytes()) restores all thirteen values.
	 */
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _SetPT = new byte[]{this.SetPT};
		System.arraycopy(_SetPT, 0, bb, cursor, _SetPT.length);
		cursor = cursor + _SetPT.length;
		byte[] _SetTone = new byte[]{this.SetTone};
		System.arraycopy(_SetTone, 0, bb, cursor, _SetTone.length);
		cursor = cursor + _SetTone.length;
		byte[] _SetLine = new byte[]{this.SetLine};
		System.arraycopy(_SetLine, 0, bb, cursor, _SetLine.length);
		cursor = cursor + _SetLine.length;
		byte[] _SetCallee = new byte[]{this.SetCallee};
		System.arraycopy(_SetCallee, 0, bb, cursor, _SetCallee.length);
		cursor = cursor + _SetCallee.length;
		byte[] _DialWaitTime = new byte[]{this.DialWaitTime};
		System.arraycopy(_DialWaitTime, 0, bb, cursor, _DialWaitTime.length);
		cursor = cursor + _DialWaitTime.length;
		byte[] _OutLineTime = new byte[]{this.OutLineTime};
		System.arraycopy(_OutLineTime, 0, bb, cursor, _OutLineTime.length);
		cursor = cursor + _OutLineTime.length;
		byte[] _DTMFHoldTime = new byte[]{this.DTMFHoldTime};
		System.arraycopy(_DTMFHoldTime, 0, bb, cursor, _DTMFHoldTime.length);
		cursor = cursor + _DTMFHoldTime.length;
		byte[] _DTMFSpaceTime = new byte[]{this.DTMFSpaceTime};
		System.arraycopy(_DTMFSpaceTime, 0, bb, cursor, _DTMFSpaceTime.length);
		cursor = cursor + _DTMFSpaceTime.length;
		byte[] _DialTimes = new byte[]{this.DialTimes};
		System.arraycopy(_DialTimes, 0, bb, cursor, _DialTimes.length);
		cursor = cursor + _DialTimes.length;
		byte[] _IdleTime = new byte[]{this.IdleTime};
		System.arraycopy(_IdleTime, 0, bb, cursor, _IdleTime.length);
		cursor = cursor + _IdleTime.length;
		byte[] _SetModemMode = new byte[]{this.SetModemMode};
		System.arraycopy(_SetModemMode, 0, bb, cursor, _SetModemMode.length);
		cursor = cursor + _SetModemMode.length;
		byte[] _SetModemSpeed = new byte[]{this.SetModemSpeed};
		System.arraycopy(_SetModemSpeed, 0, bb, cursor, _SetModemSpeed.length);
		cursor = cursor + _SetModemSpeed.length;
		byte[] _TransLevel = new byte[]{this.TransLevel};
		System.arraycopy(_TransLevel, 0, bb, cursor, _TransLevel.length);
		cursor = cursor + _TransLevel.length;
		// Only moves the cursor past the three trailing pad bytes. Those bytes are already zero
		// from the array allocation, so nothing is written.
		cursor = cursor + 3;
		return bb;
	}
}
