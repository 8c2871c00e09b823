/*
 * Static helpers that widen bytes to int, either signed or unsigned, and convert between byte
 * arrays and int or short. Most conversions are little-endian; U32ToU8Arr writes big-endian.
 */
package com.melmerio.trans.api.jni;

public class C {
    public static int s8(byte d)
    {
    	return d;
    }
    /**
     * Maps -128..-1 to 128..255; for example byte 0xFE (-2) gives 254.
     */
    public static int u8(byte d)
    {
		if (d < 0)
			return d+256;
		else
			return d;
    }
	//字节数组转int 低字节在前
	public static int lArry2int(byte[] bytes)
	{
		int tmp = 0;
		// A null or short array throws inside the try, so tmp stays 0; for example
		// {0x01,0x02,0x00,0x00} gives 0x0201 = 513.
		try{
			tmp = ((bytes[0]&0xff)|((bytes[1]&0xff)<<8)|((bytes[2]&0xff)<<16)|((bytes[3]&0xff)<<24));
		}catch(Exception e){}
		return tmp;
	}
	//int转字节数组 高字节在前
	public static int U32ToU8Arr(byte[] outPut,int Value){
		outPut[0] = (byte) (Value>>>24);
		outPut[1] = (byte) (Value>>>16);
		outPut[2] = (byte) (Value>>>8);
		// For negative Value, %256 gives a negative remainder, but the byte cast keeps the same
		// low byte; for example -1 % 256 = -1 becomes 0xFF.
		outPut[3] = (byte) (Value%256);
		return 0;
	}
	//int转字节数组 低字节在前
	public static void int2lArry(byte []sTmp,int nInval){
		// On a short array the leading bytes are still written before the index exception is
		// swallowed.
		try{
			sTmp[0]= (byte)(nInval );
			sTmp[1]= (byte)(nInval>>8);
			sTmp[2]= (byte)(nInval>>16);
			sTmp[3]= (byte)(nInval>>24);
		}catch(Exception e){}
	}
	//字节数组转short 低字节在前
	public static short lArry2short(byte[] bytes)
	{
		short tmp = 0;
		try{
			tmp = (short)((bytes[0]&0xff)|((bytes[1]&0xff)<<8));
		}catch(Exception e){}
		return tmp;
	}
	//short转字节数组
	public static void short2lArry(byte []sTmp,short nInval){
		try{
			sTmp[0]= (byte)(nInval );
			sTmp[1]= (byte)(nInval>>8);
		}catch(Exception e){}
	}
	public static int sizeof(byte[] data)
	{
		// A null array counts as length 0 rather than throwing.
		if(data==null)
			return 0;
		return data.length;
	}
}
