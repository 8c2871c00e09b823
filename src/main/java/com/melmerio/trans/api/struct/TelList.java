/*
 * Packs twelve String settings into one byte array and unpacks them, in declaration order from
 * OutLine to SETFLAG. toBytes writes each field's ByteUtils2.encodeString output at the running
 * index and pads with zeros to a multiple of 4. toBean walks an incoming array the same way and
 * decodes each slice with ByteUtils2.decodeString. The packed data holds only field bytes, with no
 * lengths or separators, so both sides depend on every field having an agreed length. A null field
 * makes size, toBytes and toBean throw NullPointerException.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class TelList {
	/**
	 * Field order here is the wire order used by toBytes and toBean, so inserting or moving a
	 * field shifts the offset of every field after it.
	 */
	private String OutLine;
	private String LocalCode;
	private String IP1;
	private String IP2;
	private String KeyVoice;
	private String LcdContract;
	private String RingNum;
	private String VOLUME;
	private String CidFormat;
	private String SpkVoi;
	/**
	 * The first ten fields match the ten that SetTell packs, in the same order. SpeakTelNum and
	 * SETFLAG are the two extra ones, and they come last in the packed data.
	 */
	private String SpeakTelNum;
	private String SETFLAG;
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
	public String getSETFLAG() {
		return SETFLAG;
	}
	public String getSpeakTelNum() {
		return SpeakTelNum;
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
	public void setSETFLAG(String sETFLAG) {
		SETFLAG = sETFLAG;
	}
	public void setSpeakTelNum(String speakTelNum) {
		SpeakTelNum = speakTelNum;
	}
	public void setSpkVoi(String spkVoi) {
		SpkVoi = spkVoi;
	}
	public void setVOLUME(String vOLUME) {
		VOLUME = vOLUME;
	}
	/**
	 * Counts chars with String.length() over all twelve fields, not encoded bytes, then rounds up
	 * to a multiple of 4. For example, 30 chars give 30 % 4 = 2, so 2 is added for a total of 32,
	 * while a total of 32 stays 32.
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
	    ret += SpeakTelNum.length();
	    ret += SETFLAG.length();
	    if((ret % 4) != 0){
	    	 ret += 4 - (ret % 4);
	    }
	    return ret;
	  }
	  // Fields are read back to back, as toBytes writes them.
	  public void toBean(byte[] b){
	    // Each slice is sized from the field's current value in the platform default charset
	    // before its block runs, so every field must hold a value of the expected length
	    // beforehand, and b needs the sum of those lengths.
	    int index = 0;
	 
	    // Each slice array is allocated from the value its field holds at that moment. Earlier
	    // blocks only replace earlier fields, so every length still comes from the preset value.
	    byte[] bOutLine = new byte[OutLine.getBytes().length];
	    {
	      System.arraycopy(b, index, bOutLine, 0, bOutLine.length);
	      OutLine = ByteUtils2.decodeString(bOutLine);
	      // index moves past this slice, so each field starts where the previous one ended.
	      index += bOutLine.length;
	 
	    }
	    byte[] bLocalCode = new byte[LocalCode.getBytes().length];
	    {
	      System.arraycopy(b, index, bLocalCode, 0, bLocalCode.length);
	      LocalCode = ByteUtils2.decodeString(bLocalCode);
	      index += bLocalCode.length;
	 
	    }
	    byte[] bIP1 = new byte[IP1.getBytes().length ];
	    {
	      System.arraycopy(b, index, bIP1, 0, bIP1.length);
	      IP1 = ByteUtils2.decodeString(bIP1);
	      index += bIP1.length;
	 
	    }
	    byte[] bIP2 = new byte[IP2.getBytes().length];
	    {
	      System.arraycopy(b, index, bIP2, 0, bIP2.length);
	      IP2 = ByteUtils2.decodeString(bIP2);
	      index += bIP2.length;
	 
	    }
	    byte[] bKeyVoice = new byte[KeyVoice.getBytes().length];
	    {
	      System.arraycopy(b, index, bKeyVoice, 0, bKeyVoice.length);
	      KeyVoice = ByteUtils2.decodeString(bKeyVoice);
	      index += bKeyVoice.length;
	 
	    }
	    byte[] bLcdContract = new byte[LcdContract.getBytes().length];
	    {
	      System.arraycopy(b, index, bLcdContract, 0, bLcdContract.length);
	      LcdContract = ByteUtils2.decodeString(bLcdContract);
	      index += bLcdContract.length;
	 
	    }
	    byte[] bRingNum = new byte[RingNum.getBytes().length];
	     {
	      System.arraycopy(b, index, bRingNum, 0, bRingNum.length);
	      RingNum = ByteUtils2.decodeString(bRingNum);
	      index += bRingNum.length;
	 
	    }
	    byte[] bVOLUME = new byte[VOLUME.getBytes().length];
	     {
	      System.arraycopy(b, index, bVOLUME, 0, bVOLUME.length);
	      VOLUME = ByteUtils2.decodeString(bVOLUME);
	      index += bVOLUME.length;
	 
	    }
	    byte[] bCidFormat = new byte[CidFormat.getBytes().length];
	    
	    {
	      System.arraycopy(b, index, bCidFormat, 0, bCidFormat.length);
	       
	      CidFormat = ByteUtils2.decodeString(bCidFormat);
	      index += bCidFormat.length;
	 
	    }
	    byte[] bSpkVoi = new byte[SpkVoi.getBytes().length];
	    {
	      System.arraycopy(b, index, bSpkVoi, 0, bSpkVoi.length);
	      SpkVoi = ByteUtils2.decodeString(bSpkVoi);
	      index += bSpkVoi.length;
	 
	    }
	    byte[] bSpeakTelNum = new byte[SpeakTelNum.getBytes().length];
	    {
	      System.arraycopy(b, index, bSpeakTelNum, 0, bSpeakTelNum.length);
	      SpeakTelNum = ByteUtils2.decodeString(bSpeakTelNum);
	      index += bSpeakTelNum.length;
	 
	    }
	    // SETFLAG is read last, so any padding bytes toBytes added after it are left unread.
	    byte[]bSETFLAG =new byte[SETFLAG.getBytes().length];
	    {
	      System.arraycopy(b, index, bSETFLAG, 0, bSETFLAG.length);
	      // Once this runs, all twelve fields hold values decoded from b instead of the preset
	      // ones.
	      SETFLAG = ByteUtils2.decodeString(bSETFLAG);
	      index += bSETFLAG.length;
	 
	    }
	    
	  }
	  /**
	   * As toBean reads them, fields are packed back to back, each advancing index by its encoded
	   * length. b has size() bytes, and arraycopy throws IndexOutOfBoundsException if the encoded
	   * total exceeds that.
	   */
	  public byte[] toBytes(){
	    int index = 0;
	    byte[] b = new byte[size()];
	    byte[] bOutLine;
	    {
	      bOutLine = new byte[OutLine.getBytes().length];
	      byte[] ba;
	      // Only the encodeString result is written. toBean reads it back at the right offset only
	      // when its length equals the getBytes() length that toBean uses for this field.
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
	      ba =  ByteUtils2.encodeString(IP1);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bIP2;
	    {
	      bIP2 = new byte[IP2.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(IP2);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bKeyVoice;
	    {
	      bKeyVoice = new byte[KeyVoice.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(KeyVoice);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bLcdContract;
	    {
	      bLcdContract = new byte[LcdContract.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(LcdContract);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bRingNum;
	    {
	      bRingNum = new byte[RingNum.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(RingNum);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bVOLUME;
	     {
	      bVOLUME = new byte[VOLUME.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(VOLUME);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bCidFormat;
	    {
	      bCidFormat = new byte[CidFormat.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(CidFormat);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bSpkVoi;
	    {
	      bSpkVoi = new byte[SpkVoi.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(SpkVoi);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bSpeakTelNum;
	    {
	      bSpeakTelNum = new byte[SpeakTelNum.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(SpeakTelNum);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bbSETFLAG;
	    {
	      bbSETFLAG = new byte[SETFLAG.getBytes().length];
	      byte[] ba;
	      ba =  ByteUtils2.encodeString(SETFLAG);
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	 
	 
	    // index holds the encoded total here. When it is not a multiple of 4, zero bytes fill from
	    // index up to the next multiple; for example, 30 gives 2 zero bytes at offsets 30 and 31
	    // of a 32-byte b.
	    if((index % 4) != 0){
	      byte[] ba = new byte[4 - (index % 4)];
	      System.arraycopy(ba, 0, b, index, ba.length);
	    }
	    return b;
	}
}
