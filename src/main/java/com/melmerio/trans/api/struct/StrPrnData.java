/*
 * Holds a print request of two single bytes and a text byte array, and converts it to and from a
 * packed byte array. PrnType goes at offset 0, steps at offset 1 and the text from offset 2
 * onward, padded with zeros to a multiple of 4.
 */
package com.melmerio.trans.api.struct;

public class StrPrnData {
	private byte PrnType;
	private byte steps;
	private byte[] PrnTxt = null;
	public byte[] getPrnTxt() {
		return PrnTxt;
	}
	public byte getPrnType() {
		return PrnType;
	}
	public byte getSteps() {
		return steps;
	}
	public void setPrnTxt(byte[] prnTxt) {
		PrnTxt = prnTxt;
	}
	public void setPrnType(byte prnType) {
		PrnType = prnType;
	}
	public void setSteps(byte steps) {
		this.steps = steps;
	}
	/**
	 * PrnTxt starts null, so size(), toBytes and toBean throw NullPointerException until setPrnTxt
	 * is called. For example, a 5-byte text gives 1 + 1 + 5 = 7, which is rounded up to 8.
	 */
	public int size(){
	    int ret = 0;
	    ret += 1;
	    ret += 1;
	    ret += PrnTxt.length;
	    if((ret % 4) != 0){
	      ret += 4 - (ret % 4);
	    }
	    return ret;
	}
	public void toBean(byte[] b){
	    int index = 0;
	 
	    byte[] bPrnType = new byte[1];
	    {
	      System.arraycopy(b, index, bPrnType, 0, bPrnType.length);
	      PrnType = bPrnType[0];
	      index += bPrnType.length;
	 
	    }
	    byte[] bsteps = new byte[1];
	    {
	      System.arraycopy(b, index, bsteps, 0, bsteps.length);
	      steps = bsteps[0];
	      index += bsteps.length;
	 
	    }
	    // The text length comes from the current PrnTxt, so the caller must preset an array of the
	    // expected length, and b needs at least 2 plus that many bytes.
	    byte[] bPrnTxt = new byte[PrnTxt.length];
	    {
	      System.arraycopy(b, index, bPrnTxt, 0, bPrnTxt.length);
	      PrnTxt = bPrnTxt;
	      index += bPrnTxt.length;
	 
	    }
	    
	}
	  public byte[] toBytes(){
	    int index = 0;
	    byte[] b = new byte[size()];
	    byte[] bPrnType = new byte[1];
	    {
	       bPrnType[0] = PrnType;
	      byte[] ba;
	      ba = bPrnType;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bsteps = new byte[1];
	    {
	      bsteps[0] = steps;
	      byte[] ba;
	      ba = bsteps;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bPrnTxt;
	    {
	      bPrnTxt = new byte[PrnTxt.length];
	      byte[] ba;
	      ba = PrnTxt;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	 
	 
	    if((index % 4) != 0){
	      byte[] ba = new byte[4 - (index % 4)];
	      System.arraycopy(ba, 0, b, index, ba.length);
	    }
	    return b;
	}
}
