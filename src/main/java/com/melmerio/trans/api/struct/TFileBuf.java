/*
 * Holds a file buffer record, made of three ints, a name array, a flag byte and a data array, and
 * converts it to and from one packed byte array in declaration order. Each int takes 4 bytes
 * through ByteUtils2.intToBytes and bytesToInt, each array is copied whole, and the record is
 * padded to a multiple of 4. With the default array sizes, rwOff sits at offset 0, bufOffInFile at
 * 4, bytesInBuf at 8, fname at 12 to 44, modifiedFlag at 45 and buf from 46.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class TFileBuf {
    private int rwOff;
    private int bufOffInFile;
    private int bytesInBuf;
    /**
     * The lengths of fname and buf set both the packed length and how many bytes toBean reads, so
     * replacing either through its setter changes the layout.
     */
    private byte[] fname = new byte[33];
    private byte modifiedFlag;
    private byte[] buf = new byte[8192];
	public byte[] getBuf() {
		return buf;
	}
	public int getBufOffInFile() {
		return bufOffInFile;
	}
	public int getBytesInBuf() {
		return bytesInBuf;
	}
	public byte[] getFname() {
		return fname;
	}
	public byte getModifiedFlag() {
		return modifiedFlag;
	}
	public int getRwOff() {
		return rwOff;
	}
	public void setBuf(byte[] buf) {
		this.buf = buf;
	}
	public void setBufOffInFile(int bufOffInFile) {
		this.bufOffInFile = bufOffInFile;
	}
	public void setBytesInBuf(int bytesInBuf) {
		this.bytesInBuf = bytesInBuf;
	}
	public void setFname(byte[] fname) {
		this.fname = fname;
	}
	public void setModifiedFlag(byte modifiedFlag) {
		this.modifiedFlag = modifiedFlag;
	}
	public void setRwOff(int rwOff) {
		this.rwOff = rwOff;
	}
	
	/**
	 * With the default arrays this is 12 + 33 + 1 + 8192 = 8238, and 8238 % 4 = 2, so 2 is added
	 * for a total of 8240.
	 */
	public int size(){
	    int ret = 0;
	    ret += 4;
	    ret += 4;
	    ret += 4;
	    ret += fname.length;
	    ret += 1;
	    ret += buf.length;
	    
	    if((ret % 4) != 0){
	      ret += 4 - (ret % 4);
	    }
	    return ret;
	  }
	  /**
	   * Reads slices sized from the current fname and buf, then replaces both fields with new
	   * arrays, so arrays obtained earlier from getFname or getBuf are no longer the ones held. b
	   * needs at least the unpadded total, which is 8238 bytes with the defaults.
	   */
	  public void toBean(byte[] b){
	    int index = 0;
	 
	    byte[] brwOff = new byte[4];
	    {
	      System.arraycopy(b, index, brwOff, 0, brwOff.length);
	      rwOff = ByteUtils2.bytesToInt(brwOff);
	      index += brwOff.length ;
	    }
	    byte[] bbufOffInFile = new byte[4];
	    {
	      System.arraycopy(b, index, bbufOffInFile, 0, bbufOffInFile.length);
	      bufOffInFile = ByteUtils2.bytesToInt(bbufOffInFile);
	      index += bbufOffInFile.length ;
	 
	    }
	    byte[] bbytesInBuf = new byte[4];
	    {
	      System.arraycopy(b, index, bbytesInBuf, 0, bbytesInBuf.length);
	      bytesInBuf = ByteUtils2.bytesToInt(bbytesInBuf);
	      index += bbytesInBuf.length;
	 
	    }
	    byte[] bfname = new byte[fname.length];
	    {
	      System.arraycopy(b, index, bfname, 0, bfname.length);
	      fname = bfname;
	      index += bfname.length;
	    }
	    byte[] bmodifiedFlag = new byte[1];
	    {
	      System.arraycopy(b, index, bmodifiedFlag, 0, bmodifiedFlag.length);
	      modifiedFlag = bmodifiedFlag[0];
	      index += bmodifiedFlag.length;
	 
	    }
	    byte[] bbuf = new byte[buf.length];
	    {
	      System.arraycopy(b, index, bbuf, 0, bbuf.length);
	      buf = bbuf;
	      index += bbuf.length;
	    }
	    
	  }
	  // The three int fields occupy fixed 4-byte slots.
	  public byte[] toBytes(){
	    int index = 0;
	    byte[] b = new byte[size()];
	    byte[] brwOff;
	    {
	      brwOff = ByteUtils2.intToBytes(rwOff);

	      byte[] ba;
	      ba = brwOff;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += 4;
	 
	    }
	 
	    byte[] bbufOffInFile;
	    {
	      bbufOffInFile = ByteUtils2.intToBytes(bufOffInFile);
	      byte[] ba;
	      ba = bbufOffInFile;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += 4;
	 
	    }
	    byte[] bbytesInBuf;
	    {
	      bbytesInBuf = ByteUtils2.intToBytes(bytesInBuf);
	      byte[] ba;
	      ba = bbytesInBuf;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += 4;
	 
	    }
	    byte[] bfname;
	    {
	      bfname = new byte[fname.length];
	      byte[] ba;
	      ba = fname;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bmodifiedFlag = new byte[1];
	    {
	      bmodifiedFlag[0] = modifiedFlag;
	      byte[] ba;
	      ba = bmodifiedFlag;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	    byte[] bbuf;
	    {
	      bbuf = new byte[buf.length];
	      byte[] ba;
	      ba = buf;
	      System.arraycopy(ba,0,b,index,ba.length);
	      index += ba.length;
	 
	    }
	 
	    // With the default arrays index is 8238 here, so 2 zero bytes are written at offsets 8238
	    // and 8239.
	    if((index % 4) != 0){
	      byte[] ba = new byte[4 - (index % 4)];
	      System.arraycopy(ba, 0, b, index, ba.length);
	    }
	    return b;
	}
    
    
}
