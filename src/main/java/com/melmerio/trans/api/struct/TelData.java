/*
 * Holds a call record, made of the IsOnHook byte, the 9-byte DateAndTime array and the 20-byte
 * TelNum array, and converts it to and from a packed byte array. The wire order is IsOnHook,
 * DateAndTime, TelNum, which differs from declaration order. toBean reads array slices sized from
 * the arrays currently held.
 */
package com.melmerio.trans.api.struct;

public class TelData {
	private byte[] DateAndTime = new byte[9];
    private byte[] TelNum = new byte[20];;
    private byte IsOnHook;
	public byte[] getDateAndTime() {
		return DateAndTime;
	}
	public byte getIsOnHook() {
		return IsOnHook;
	}
	public byte[] getTelNum() {
		return TelNum;
	}
	public void setDateAndTime(byte[] dateAndTime) {
		DateAndTime = dateAndTime;
	}
	public void setIsOnHook(byte isOnHook) {
		IsOnHook = isOnHook;
	}
	public void setTelNum(byte[] telNum) {
		TelNum = telNum;
	}
	/**
	 * With the default arrays this is 1 + 9 + 20 = 30, and 30 % 4 = 2, so the result is 32.
	 */
	public int size(){
	    int ret = 0;
	    ret += 1;
	    ret += DateAndTime.length;
	    ret += TelNum.length;
	    if((ret % 4) != 0){
	      ret += 4 - (ret % 4);
	    }
	    return ret;
	  }
	  public void toBean(byte[] b){
	    int index = 0;
	 
	    byte[] bIsOnHook = new byte[1];
	    {
	      System.arraycopy(b, index, bIsOnHook, 0, bIsOnHook.length);
	      IsOnHook = bIsOnHook[0];
	      index += bIsOnHook.length;
	 
	    }
	    // The slice length comes from the current DateAndTime, so setting an array of another
	    // length moves the offset TelNum is read from.
	    byte[] bDateAndTime = new byte[DateAndTime.length];
	    {
	      System.arraycopy(b, index, bDateAndTime, 0, bDateAndTime.length);
	      DateAndTime = bDateAndTime;
	      index += bDateAndTime.length;
	 
	    }
	    byte[] bTelNum = new byte[TelNum.length];
	    {
	      System.arraycopy(b, index, bTelNum, 0, bTelNum.length);
	      TelNum = bTelNum;
	      index += bTelNum.length;
	 
	    }
	    
	  }
	  public byte[] toBytes(){
	    int index = 0;
	    byte[] b = new byte[size()];
	    byte[] bIsOnHook = new byte[1];
	    {
	      bIsOnHook[0] = IsOnHook;
	      byte[] ba;
	      ba = bIsOnHook;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bDateAndTime;
	    {
	      bDateAndTime = new byte[DateAndTime.length];
	      byte[] ba;
	      ba = DateAndTime;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bTelNum;
	    {
	      bTelNum = new byte[TelNum.length];
	      byte[] ba;
	      ba = TelNum;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	 
	    // With the default arrays index is 30 here, so 2 zero bytes fill offsets 30 and 31.
	    if((index % 4) != 0){
	      byte[] ba = new byte[4 - (index % 4)];
	      System.arraycopy(ba, 0, b, index, ba.length);
	    }
	    return b;
	}
    
}
