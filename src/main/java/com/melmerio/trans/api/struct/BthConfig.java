/*
 * Holds name, pin, mac and a reserved block as fixed zero-padded byte fields and converts them to
 * and from one 104-byte record (64+16+16+8) laid out in that order, the same layout as the C
 * struct in the closing comment. Getters return fresh copies, while setters and toBean write into
 * the existing arrays, so the field lengths and hence the layout never change.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteArrayUtils;

import java.util.Arrays;

public class BthConfig {
	private 	byte[] name;
	private 	byte[] pin;
	private 	byte[] mac;
	private 	byte[] RFU;
	public BthConfig() {
		this.name = new byte[64];
		this.pin = new byte[16];
		this.mac = new byte[16];
		this.RFU = new byte[8];
	}
	/**
	 * Returns a new array of the field's length filled by ByteArrayUtils.copyAllBytes, so the
	 * caller gets a different array from the one stored.
	 */
	public byte[] GetMac() {
		byte[] buffer=new byte[this.mac.length];
		ByteArrayUtils.copyAllBytes(buffer, this.mac);
		return buffer;
	}

	public byte[] GetName() {
		byte[] buffer=new byte[this.name.length];
		ByteArrayUtils.copyAllBytes(buffer, this.name);
		return buffer;
	}

	public byte[] GetPin() {
		byte[] buffer=new byte[this.pin.length];
		ByteArrayUtils.copyAllBytes(buffer, this.pin);
		return buffer;
	}

	/**
	 * Returns 1 for null and 2 when findFirstZeroIndex reports 0; otherwise clears mac and copies
	 * that many leading bytes, capped at 16. If the index is 5, five bytes are copied and the
	 * other 11 stay zero, so no tail of an earlier value survives.
	 */
	public int SetMac(byte[] value) {
		int iRet=1;
		if(value==null)
		{
			iRet=1;//参数为空
			return iRet;
		}
		if(ByteArrayUtils.findFirstZeroIndex(value)==0)
		{
			iRet=2;//参数长度为零
			return iRet;
		}
		int length=ByteArrayUtils.findFirstZeroIndex(value);//得到参数的实际长度
		if(length>this.mac.length)
		{
			length=this.mac.length;
		}
		Arrays.fill(this.mac, (byte) 0);
		ByteArrayUtils.copyBytes(this.mac, 0, value, 0, length);
		return 0;
	}

	/**
	 * Same return codes, clearing and truncation as SetMac, but against the 64-byte name.
	 */
	public int SetName(byte[] value) {
		int iRet=1;
		if(value==null)
		{
			iRet=1;//参数为空
			return iRet;
		}
		if(ByteArrayUtils.findFirstZeroIndex(value)==0)
		{
			iRet=2;//参数长度为零
			return iRet;
		}
		int length=ByteArrayUtils.findFirstZeroIndex(value);//得到参数的实际长度
		if(length>this.name.length)
		{
			length=this.name.length;
		}
		Arrays.fill(this.name, (byte) 0);
		ByteArrayUtils.copyBytes(this.name, 0, value, 0, length);
		return 0;
	}

	public int SetPin(byte[] value) {
		int iRet=1;
		if(value==null)
		{
			iRet=1;//参数为空
			return iRet;
		}
		if(ByteArrayUtils.findFirstZeroIndex(value)==0)
		{
			iRet=2;//参数长度为零
			return iRet;
		}
		int length=ByteArrayUtils.findFirstZeroIndex(value);//得到参数的实际长度
		if(length>this.pin.length)
		{
			length=this.pin.length;
		}
		Arrays.fill(this.pin, (byte) 0);
		ByteArrayUtils.copyBytes(this.pin, 0, value, 0, length);
		return 0;
	}

	public int size() {
		int iSize=0;
		iSize+=this.name.length;
		iSize+=this.pin.length;
		iSize+=this.mac.length;
		iSize+=this.RFU.length;
		return iSize;
	}
	/**
	 * Returns silently, leaving all fields unchanged, when inbyte is null or shorter than 104
	 * bytes; longer input is read only up to offset 104. RFU is filled only here.
	 */
	public void toBean(byte[] inbyte) {
		int CurPos = 0;
		int Len = 0;
		if(inbyte==null)
			return;
		if(inbyte.length<this.size())
		{
			return;
		}
		Len = this.name.length;
		ByteArrayUtils.copyBytes(this.name, 0, inbyte, CurPos, Len);
		CurPos += Len;
		
		Len = this.pin.length;
		ByteArrayUtils.copyBytes(this.pin, 0, inbyte, CurPos, Len);
		CurPos += Len;
		
		Len = this.mac.length;
		ByteArrayUtils.copyBytes(this.mac, 0, inbyte, CurPos, Len);
		CurPos += Len;
		
		Len = this.RFU.length;
		ByteArrayUtils.copyBytes(this.RFU, 0, inbyte, CurPos, Len);
		CurPos += Len;
	}

	public byte[] toBytes() {
		int CurPos = 0;
		byte[] cDAta = null;
		byte[] Datatmp = null;
		cDAta = new byte[this.size()];

		Datatmp = this.name;
		ByteArrayUtils.copyBytes(cDAta, CurPos, Datatmp, 0, Datatmp.length);
		CurPos += Datatmp.length;

		Datatmp = this.pin;
		ByteArrayUtils.copyBytes(cDAta, CurPos, Datatmp, 0, Datatmp.length);
		CurPos += Datatmp.length;

		Datatmp = this.mac;
		ByteArrayUtils.copyBytes(cDAta, CurPos, Datatmp, 0, Datatmp.length);
		CurPos += Datatmp.length;

		Datatmp = this.RFU;
		ByteArrayUtils.copyBytes(cDAta, CurPos, Datatmp, 0, Datatmp.length);
		CurPos += Datatmp.length;

		return cDAta;
	}
	
}

/*
typedef  struct _tagBTHCONFIG
{	
	char name[64];
	char pin[16];
	char mac[16];
	char RFU[8];
}BTHCONFIG;
*/
