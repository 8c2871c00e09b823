/*
 * Holds two int ids and converts them to and from an 8-byte array through ByteUtils2.intToBytes
 * and bytesToInt. MainId takes bytes 0 to 3 and SubId takes bytes 4 to 7.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class TeleNumId {
	private int MainId;
    private int SubId;
	public int getMainId() {
		return MainId;
	}
	public int getSubId() {
		return SubId;
	}
	public void setMainId(int mainId) {
		MainId = mainId;
	}
	public void setSubId(int subId) {
		SubId = subId;
	}
	/**
	 * The total is 8, already a multiple of 4, so the padding branch adds nothing and toBytes
	 * writes no padding.
	 */
	public int size(){
	    int ret = 0;
	    ret += 4;
	    ret += 4;
	    if((ret % 4) != 0){
	      ret += 4 - (ret % 4);
	    }
	    return ret;
	  }
	  /**
	   * b needs at least 8 bytes, or arraycopy throws IndexOutOfBoundsException; any bytes beyond
	   * the first 8 are ignored.
	   */
	  public void toBean(byte[] b){
	    int index = 0;
	 
	    byte[] bMainId = new byte[4];
	    {
	      System.arraycopy(b, index, bMainId, 0, bMainId.length);
	      MainId = ByteUtils2.bytesToInt(bMainId);
	      index += bMainId.length;
	 
	    }
	    byte[] bSubId = new byte[4];
	    {
	      System.arraycopy(b, index, bSubId, 0, bSubId.length);
	      SubId = ByteUtils2.bytesToInt(bSubId);
	      index += bSubId.length;
	 
	    }
	    
	  }
	  // Both ids occupy fixed 4-byte slots.
	  public byte[] toBytes(){
	    int index = 0;
	    byte[] b = new byte[size()];
	    byte[] bMainId;
	    {
	      bMainId = ByteUtils2.intToBytes(MainId);
	      byte[] ba;
	      ba = bMainId;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += 4;
	 
	    }
	    byte[] bSubId;
	    {
	      bSubId = ByteUtils2.intToBytes(SubId);
	      byte[] ba;
	      ba = bSubId;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += 4;
	 
	    }
	 
	    return b;
	}
}
