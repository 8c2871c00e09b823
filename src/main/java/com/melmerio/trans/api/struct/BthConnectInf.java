/*
 * Keeps a 64-byte name and a 16-byte mac as zero-padded fixed fields and converts them to and from
 * an 80-byte record, name first, matching the C struct in the comment above the class. Getters
 * return copies, and setters and toBean write into the existing arrays, so the layout stays fixed.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteArrayUtils;

/*
typedef struct _tagBthConnectInf {
	char name[64];
	char mac[16];
}BthConnectInf_STR;
*/
public class BthConnectInf {
	private 	byte[] name;
	private 	byte[] mac;

	public BthConnectInf() {
		this.name = new byte[64];
		this.mac = new byte[16];
	}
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

	/**
	 * Returns 1 for null, 2 when findFirstZeroIndex reports 0, else 0 after zeroing mac and
	 * copying at most 16 leading bytes; a value whose index is 20 is cut to 16.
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
		java.util.Arrays.fill(this.mac, (byte)0);
		ByteArrayUtils.copyBytes(this.mac, 0, value, 0, length);
		return 0;
	}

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
		java.util.Arrays.fill(this.name, (byte)0);
		ByteArrayUtils.copyBytes(this.name, 0, value, 0, length);
		return 0;
	}

	public int size() {
		int iSize=0;
		iSize+=this.name.length;
		iSize+=this.mac.length;
		return iSize;
	}
	/**
	 * Null or short input (under 80 bytes) is ignored without any return value or exception,
	 * leaving the previous contents in place.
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
		
		Len = this.mac.length;
		ByteArrayUtils.copyBytes(this.mac, 0, inbyte, CurPos, Len);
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

		Datatmp = this.mac;
		ByteArrayUtils.copyBytes(cDAta, CurPos, Datatmp, 0, Datatmp.length);
		CurPos += Datatmp.length;

		return cDAta;
	}
	
}
