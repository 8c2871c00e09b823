/*
 * Keeps seven fixed-width byte fields and serializes them back to back into one array padded to a
 * multiple of four. size, toBean and toBytes all use each field's current array length as its
 * width, so the layout follows whatever arrays the fields hold. With the default widths the
 * offsets are NetServerIp 0, NetServerPort 16, NetServer2Ip 22, NetServer2Port 38, NetClientIp 44,
 * NetGate 60 and NetMask 76. The layout ends at 92, which needs no padding. The getters return the
 * stored arrays themselves, and the setters keep the reference they are given.
 */
package com.melmerio.trans.api.struct;

public class NetSet {
	/**
	 * These fields are public as well as having accessors. Assigning a shorter or longer array to
	 * any of them changes every later offset and the total size.
	 */
	public byte[] NetServerIp = new byte[16];
	public byte[] NetServerPort = new byte[6];
	public byte[] NetServer2Ip = new byte[16];
	public byte[] NetServer2Port = new byte[6];
	public byte[] NetClientIp = new byte[16];
	public byte[] NetGate = new byte[16];
	public byte[] NetMask = new byte[16];
	public byte[] getNetClientIp() {
		return NetClientIp;
	}
	public byte[] getNetGate() {
		return NetGate;
	}
	public byte[] getNetMask() {
		return NetMask;
	}
	public byte[] getNetServer2Ip() {
		return NetServer2Ip;
	}
	public byte[] getNetServer2Port() {
		return NetServer2Port;
	}
	public byte[] getNetServerIp() {
		return NetServerIp;
	}
	public byte[] getNetServerPort() {
		return NetServerPort;
	}
	public void setNetClientIp(byte[] netClientIp) {
		NetClientIp = netClientIp;
	}
	public void setNetGate(byte[] netGate) {
		NetGate = netGate;
	}
	public void setNetMask(byte[] netMask) {
		NetMask = netMask;
	}
	public void setNetServer2Ip(byte[] netServer2Ip) {
		NetServer2Ip = netServer2Ip;
	}
	public void setNetServer2Port(byte[] netServer2Port) {
		NetServer2Port = netServer2Port;
	}
	public void setNetServerIp(byte[] netServerIp) {
		NetServerIp = netServerIp;
	}
	public void setNetServerPort(byte[] netServerPort) {
		NetServerPort = netServerPort;
	}
	/**
	 * Sums the seven current widths and rounds up to the next multiple of four. For example, with
	 * one field resized to 17 bytes the sum is 93, mod 4 is 1, and size() returns 96.
	 */
	public int size(){
		int len=0;
		len=len+NetServerIp.length;
		
		len=len+NetServerPort.length;
		
		len=len+NetServer2Ip.length;
		
		len=len+NetServer2Port.length;
		
		len=len+NetClientIp.length;
		
		len=len+NetGate.length;
		
		len=len+NetMask.length;
		
		int mod = len%4;
		if(mod !=0 ){
			len=len + ( 4-mod);
		}
		return len;
	}
	/**
	 * Each new array takes the length of the array it replaces, so the decoding object must hold
	 * the same widths as the encoding one. Each field is then swapped for a fresh array, so arrays
	 * fetched earlier through the getters no longer reflect the object.
	 */
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _NetServerIp=new byte[this.NetServerIp.length];
		System.arraycopy(bb, cursor, _NetServerIp, 0, _NetServerIp.length);
		this.NetServerIp=_NetServerIp;
		cursor=cursor+_NetServerIp.length;
		byte[] _NetServerPort=new byte[this.NetServerPort.length];
		System.arraycopy(bb, cursor, _NetServerPort, 0, _NetServerPort.length);
		this.NetServerPort=_NetServerPort;
		cursor=cursor+_NetServerPort.length;
		byte[] _NetServer2Ip=new byte[this.NetServer2Ip.length];
		System.arraycopy(bb, cursor, _NetServer2Ip, 0, _NetServer2Ip.length);
		this.NetServer2Ip=_NetServer2Ip;
		cursor=cursor+_NetServer2Ip.length;
		byte[] _NetServer2Port=new byte[this.NetServer2Port.length];
		System.arraycopy(bb, cursor, _NetServer2Port, 0, _NetServer2Port.length);
		this.NetServer2Port=_NetServer2Port;
		cursor=cursor+_NetServer2Port.length;
		byte[] _NetClientIp=new byte[this.NetClientIp.length];
		System.arraycopy(bb, cursor, _NetClientIp, 0, _NetClientIp.length);
		this.NetClientIp=_NetClientIp;
		cursor=cursor+_NetClientIp.length;
		byte[] _NetGate=new byte[this.NetGate.length];
		System.arraycopy(bb, cursor, _NetGate, 0, _NetGate.length);
		this.NetGate=_NetGate;
		cursor=cursor+_NetGate.length;
		byte[] _NetMask=new byte[this.NetMask.length];
		System.arraycopy(bb, cursor, _NetMask, 0, _NetMask.length);
		this.NetMask=_NetMask;
		cursor=cursor+_NetMask.length;
		
	}
	/**
	 * Copies each field's current bytes at the cursor in declaration order, matching the offsets
	 * toBean reads.
	 */
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _NetServerIp_ = this.NetServerIp;
		byte[] _NetServerIp = new byte[_NetServerIp_.length];
		System.arraycopy(_NetServerIp_, 0, bb, cursor, _NetServerIp_.length);
		cursor = cursor + _NetServerIp_.length;
		byte[] _NetServerPort_ = this.NetServerPort;
		byte[] _NetServerPort = new byte[_NetServerPort_.length];
		System.arraycopy(_NetServerPort_, 0, bb, cursor, _NetServerPort_.length);
		cursor = cursor + _NetServerPort_.length;
		byte[] _NetServer2Ip_ = this.NetServer2Ip;
		byte[] _NetServer2Ip = new byte[_NetServer2Ip_.length];
		System.arraycopy(_NetServer2Ip_, 0, bb, cursor, _NetServer2Ip_.length);
		cursor = cursor + _NetServer2Ip_.length;
		byte[] _NetServer2Port_ = this.NetServer2Port;
		byte[] _NetServer2Port = new byte[_NetServer2Port_.length];
		System.arraycopy(_NetServer2Port_, 0, bb, cursor, _NetServer2Port_.length);
		cursor = cursor + _NetServer2Port_.length;
		byte[] _NetClientIp_ = this.NetClientIp;
		byte[] _NetClientIp = new byte[_NetClientIp_.length];
		System.arraycopy(_NetClientIp_, 0, bb, cursor, _NetClientIp_.length);
		cursor = cursor + _NetClientIp_.length;
		byte[] _NetGate_ = this.NetGate;
		byte[] _NetGate = new byte[_NetGate_.length];
		System.arraycopy(_NetGate_, 0, bb, cursor, _NetGate_.length);
		cursor = cursor + _NetGate_.length;
		byte[] _NetMask_ = this.NetMask;
		byte[] _NetMask = new byte[_NetMask_.length];
		System.arraycopy(_NetMask_, 0, bb, cursor, _NetMask_.length);
		cursor = cursor + _NetMask_.length;
		
		// Pads with zeros up to size(). With the default widths, cursor is 92 and mod is 0, so
		// this branch is skipped.
		int mod = cursor%4;
		if(mod !=0 ){
			byte[] _temp = new byte[4 - mod];
			System.arraycopy(_temp, 0, bb, cursor, _temp.length);
			cursor = cursor + _temp.length;
		}
		
		return bb;
	}
}
