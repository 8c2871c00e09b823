/*
 * Holds four single-byte flags and packs them into a 4-byte array in field order: connectMode,
 * commAuto, showIp, sunny at offsets 0 to 3. toBean reads them back from the same offsets. The
 * fields are public, so setting one directly has the same effect as calling its setter. No padding
 * step is needed because the four bytes already fill one aligned block.
 */
package com.melmerio.trans.api.struct;

public class NetCdmaGprsSet {
	public byte connectMode;
	public byte commAuto;
	public byte showIp;
	public byte sunny;
	public byte getCommAuto() {
		return commAuto;
	}
	public byte getConnectMode() {
		return connectMode;
	}
	public byte getShowIp() {
		return showIp;
	}
	public byte getSunny() {
		return sunny;
	}
	public void setCommAuto(byte commAuto) {
		this.commAuto = commAuto;
	}
	public void setConnectMode(byte connectMode) {
		this.connectMode = connectMode;
	}
	public void setShowIp(byte showIp) {
		this.showIp = showIp;
	}
	public void setSunny(byte sunny) {
		this.sunny = sunny;
	}
	public int size(){
		return 4;
	}
	/**
	 * Reads only bb[0] to bb[3]. A shorter bb makes System.arraycopy throw, after the fields
	 * before the missing byte have already been updated.
	 */
	public void toBean(byte[] bb){
		int cursor=0;
		byte[] _connectMode=new byte[1];
		System.arraycopy(bb, cursor, _connectMode, 0, _connectMode.length);
		this.connectMode=_connectMode[0];
		cursor=cursor+_connectMode.length;
		byte[] _commAuto=new byte[1];
		System.arraycopy(bb, cursor, _commAuto, 0, _commAuto.length);
		this.commAuto=_commAuto[0];
		cursor=cursor+_commAuto.length;
		byte[] _showIp=new byte[1];
		System.arraycopy(bb, cursor, _showIp, 0, _showIp.length);
		this.showIp=_showIp[0];
		cursor=cursor+_showIp.length;
		byte[] _sunny=new byte[1];
		System.arraycopy(bb, cursor, _sunny, 0, _sunny.length);
		this.sunny=_sunny[0];
		cursor=cursor+_sunny.length;
		
	}
	public byte[] toBytes() {
		int cursor = 0;
		byte[] bb = new byte[size()];
		byte[] _connectMode = new byte[]{this.connectMode};
		System.arraycopy(_connectMode, 0, bb, cursor, _connectMode.length);
		cursor = cursor + _connectMode.length;
		byte[] _commAuto = new byte[]{this.commAuto};
		System.arraycopy(_commAuto, 0, bb, cursor, _commAuto.length);
		cursor = cursor + _commAuto.length;
		byte[] _showIp = new byte[]{this.showIp};
		System.arraycopy(_showIp, 0, bb, cursor, _showIp.length);
		cursor = cursor + _showIp.length;
		byte[] _sunny = new byte[]{this.sunny};
		System.arraycopy(_sunny, 0, bb, cursor, _sunny.length);
		cursor = cursor + _sunny.length;
		return bb;
	}
}
