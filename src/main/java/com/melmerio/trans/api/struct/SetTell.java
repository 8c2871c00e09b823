/*
 * Packs ten String settings into one byte array and unpacks them again, field by field in a fixed
 * order. toBytes allocates size() bytes, writes each field's ByteUtils2.encodeString output back
 * to back and pads with zeros to a multiple of 4. toBean walks an incoming array in the same
 * order. It cuts each slice to the byte length of the value the field already holds and decodes it
 * with ByteUtils2.decodeString. So toBean needs every field preset to a value of the right length,
 * and size, toBytes and toBean all throw NullPointerException if any field is null.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class SetTell {
	/**
	 * Declaration order here is not the wire order. toBytes and toBean both start with OutLine,
	 * then LocalCode, IP1, IP2, KeyVoice, LcdContract, RingNum, VOLUME, CidFormat and SpkVoi.
	 */
	private String LocalCode;
	private String  IP1 ;
	private String  IP2 ;
	private String  CidFormat ;
	private String VOLUME;
	private String  SpkVoi ;
	private String  OutLine ;
	private String  KeyVoice  ;
	private String LcdContract  ;
	private String RingNum ;
	public String getCidFormat() {
		return CidFormat;
	}
	public String getIP1() {
		return IP1;
	}
	public String getIP2() {
		return IP2;
	}
	public String getKeyVoice() {
		return KeyVoice;
	}
	public String getLcdContract() {
		return LcdContract;
	}
	public String getLocalCode() {
		return LocalCode;
	}
	public String getOutLine() {
		return OutLine;
	}
	public String getRingNum() {
		return RingNum;
	}
	public String getSpkVoi() {
		return SpkVoi;
	}
	public String getVOLUME() {
		return VOLUME;
	}
	public void setCidFormat(String cidFormat) {
		CidFormat = cidFormat;
	}
	public void setIP1(String iP1) {
		IP1 = iP1;
	}
	public void setIP2(String iP2) {
		IP2 = iP2;
	}
	public void setKeyVoice(String keyVoice) {
		KeyVoice = keyVoice;
	}
	public void setLcdContract(String lcdContract) {
		LcdContract = lcdContract;
	}
	public void setLocalCode(String localCode) {
		LocalCode = localCode;
	}
	public void setOutLine(String outLine) {
		OutLine = outLine;
	}
	public void setRingNum(String ringNum) {
		RingNum = ringNum;
	}
	public void setSpkVoi(String spkVoi) {
		SpkVoi = spkVoi;
	}
	public void setVOLUME(String vOLUME) {
		VOLUME = vOLUME;
	}
	
	/**
	 * Sums String.length() over all ten fields, which counts chars rather than encoded bytes, then
	 * rounds up to the next multiple of 4. For example, fields totalling 22 chars give 22 % 4 = 2,
	 * so 2 is added and the result is 24; a total of 24 stays 24.
	 */
	public int size(){
	    int ret = 0;
	    ret += OutLine.length();
	    ret += LocalCode.length();
	    ret += IP1.length();
	    ret += IP2.length();
	    ret += KeyVoice.length();
	    ret += LcdContract.length();
	    ret += RingNum.length();
	    ret += VOLUME.length();
	    ret += CidFormat.length();
	    ret += SpkVoi.length();
	    // The padding keeps the packed size on a 4-byte boundary; toBytes pads the data it writes
	    // the same way.
	    if((ret % 4) != 0){
	    ret += 4 - (ret % 4);
	    }
	    return ret;
	  }
	  // Fields are read back to back, as toBytes writes them.
	  public void toBean(byte[] b){
	    // Each slice is as long as the field's current value in the platform default charset, so
	    // every field must hold a value of the expected length before the call. Each is then
	    // replaced by its decoded slice. b needs the sum of those lengths, or arraycopy throws.
	    int index = 0;
	    // len is reset to 0 at the end of each block so that one field's slice length is never
	    // added to the next field's.
	    int len = 0;
	 
	    byte[] bOutLine;
	    {
	      len += OutLine.getBytes().length;
	      bOutLine = new byte[len ];
	      System.arraycopy(b, index, bOutLine, 0, bOutLine.length);
	      OutLine = ByteUtils2.decodeString(bOutLine);
	      // index moves past this slice, so the next field starts exactly where this one ended;
	      // nothing in b marks where a field stops.
	      index += bOutLine.length;
	      len = 0;
	 
	    }
	    byte[] bLocalCode;
	    {
	      len += LocalCode.getBytes().length;
	      bLocalCode = new byte[len ];
	      System.arraycopy(b, index, bLocalCode, 0, bLocalCode.length);
	      LocalCode = ByteUtils2.decodeString(bLocalCode);
	      index += bLocalCode.length;
	      len = 0;
	 
	    }
	    byte[] bIP1;
	    {
	      len += IP1.getBytes().length;
	      bIP1 = new byte[len ];
	      System.arraycopy(b, index, bIP1, 0, bIP1.length);
	      IP1 = ByteUtils2.decodeString(bIP1);
	      index += bIP1.length;
	      len = 0;
	 
	    }
	    byte[] bIP2;
	    {
	      len += IP2.getBytes().length;
	      bIP2 = new byte[len ];
	      System.arraycopy(b, index, bIP2, 0, bIP2.length);
	      IP2 = ByteUtils2.decodeString(bIP2);
	      index += bIP2.length;
	      len = 0;
	 
	    }
	    byte[] bKeyVoice;
	    {
	      len += KeyVoice.getBytes().length;
	      bKeyVoice = new byte[len ];
	      System.arraycopy(b, index, bKeyVoice, 0, bKeyVoice.length);
	      KeyVoice = ByteUtils2.decodeString(bKeyVoice);
	      index += bKeyVoice.length;
	      len = 0;
	 
	    }
	    byte[] bLcdContract;
	    {
	      len += LcdContract.getBytes().length;
	      bLcdContract = new byte[len ];
	      System.arraycopy(b, index, bLcdContract, 0, bLcdContract.length);
	      LcdContract = ByteUtils2.decodeString(bLcdContract);
	      index += bLcdContract.length;
	      len = 0;
	 
	    }
	    byte[] bRingNum;
	     {
	      len += RingNum.getBytes().length;
	      bRingNum = new byte[len ];
	      System.arraycopy(b, index, bRingNum, 0, bRingNum.length);
	      RingNum = ByteUtils2.decodeString(bRingNum);
	      index += bRingNum.length;
	      len = 0;
	 
	    }
	    byte[] bVOLUME;
	     {
	      len += VOLUME.getBytes().length;
	      bVOLUME = new byte[len ];
	      System.arraycopy(b, index, bVOLUME, 0, bVOLUME.length);
	      VOLUME = ByteUtils2.decodeString(bVOLUME);
	      index += bVOLUME.length;
	      len = 0;
	 
	    }
	    byte[] bCidFormat;
	    
	    {
	      len += CidFormat.getBytes().length;
	      bCidFormat = new byte[len ];
	      
	      System.arraycopy(b, index, bCidFormat, 0, bCidFormat.length);
	      
	      CidFormat = ByteUtils2.decodeString(bCidFormat);
	      index += bCidFormat.length;
	      len = 0;
	 
	    }
	    byte[] bSpkVoi;
	    {
	      // SpkVoi is the last field read, so any padding bytes after it in b are left unread.
	      len += SpkVoi.getBytes().length;
	      bSpkVoi = new byte[len ];
	      System.arraycopy(b, index, bSpkVoi, 0, bSpkVoi.length);
	      SpkVoi = ByteUtils2.decodeString(bSpkVoi);
	      index += bSpkVoi.length;
	      len = 0;
	 
	    }
	    
	  }
	  /**
	   * Writes the fields in the order toBean reads them, each at index, and advances index by its
	   * encoded length. b has size() bytes, so the encoded total must not exceed the padded char
	   * count, or arraycopy throws IndexOutOfBoundsException. toBean reads a field back at the
	   * right offset only when its encodeString result is as long as its getBytes() result.
	   */
	  public byte[] toBytes(){
	    int index = 0;
	    byte[] b = new byte[size()];
	    byte[] bOutLine;
	    {
	      bOutLine = new byte[OutLine.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(OutLine);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bLocalCode;
	    {
	      bLocalCode = new byte[LocalCode.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(LocalCode);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bIP1;
	    {
	      bIP1 = new byte[IP1.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(IP1);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bIP2;
	    {
	      bIP2 = new byte[IP2.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(IP2);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bKeyVoice;
	    {
	      bKeyVoice = new byte[KeyVoice.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(KeyVoice);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bLcdContract;
	    {
	      bLcdContract = new byte[LcdContract.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(LcdContract);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bRingNum;
	    {
	      bRingNum = new byte[RingNum.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(RingNum);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bVOLUME;
	     {
	      bVOLUME = new byte[VOLUME.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(VOLUME);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bCidFormat;
	    {
	      bCidFormat = new byte[CidFormat.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(CidFormat);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bSpkVoi;
	    {
	      bSpkVoi = new byte[SpkVoi.getBytes().length];
	      byte[] ba;
	      ba = ByteUtils2.encodeString(SpkVoi);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	 
	 
	    // index now holds the encoded total. If it is not a multiple of 4, zero bytes fill from
	    // index up to the next multiple; for example, index 22 writes 2 zero bytes at offsets 22
	    // and 23 of a 24-byte b.
	    if((index % 4) != 0){
	      byte[] ba = new byte[4 - (index % 4)];
	      System.arraycopy(ba, 0, b, index, ba.length);
	    }
	    return b;
	}

}
