/*
 * Maps a fixed binary record to and from a Java object: toBean slices a byte array field by field
 * at running offsets, toBytes writes the same fields in the same order into a buffer sized by
 * size(), and size() sums the current field lengths plus 4, 4 and 1 bytes for the two entries and
 * Num, rounded up to a multiple of 4. The byte-array lengths set in the constructor therefore fix
 * the layout, so replacing an array through a setter with one of another length shifts every later
 * offset in both directions.
 */
package com.melmerio.trans.api.struct;

import ixrarex.payment.ByteUtils2;

public class AppMsg {
 private	byte[] name;
 private	byte[] aID;
 private	byte[] version;
 private	byte[] provider;
 private	byte[] descript;
 private	byte[] loadTime;
 private	long 	mainEntry;
 private	long 	eventEntry;
 private	byte Num;
 private	byte[] reserve;  //保留字段
 /**
  * With these lengths the record is 256 bytes: name at 0, aID 32, version 48, provider 64,
  * descript 96, loadTime 160, mainEntry 174, eventEntry 178, Num 182 and reserve from 183 to 255.
  */
 public AppMsg() {
		 name=new byte[32];
		 aID=new byte[16];
		 version=new byte[16];
		 provider=new byte[32];
		 descript=new byte[64];
		 loadTime=new byte[14];
		 reserve=new byte[73];
	}


 	/**
 	 * Getters and setters hand out and store the arrays themselves, not copies, so a caller
 	 * writing into a returned array changes what toBytes later emits.
 	 */
 	public byte[] getDescript()
	{
		return descript;
	}


	public long getEventEntry()
	{
		return eventEntry;
	}


	public byte[] getLoadTime()
	{
		return loadTime;
	}


	public long getMainEntry()
	{
		return mainEntry;
	}
	public byte[] getName()
	{
		return name;
	}
	public byte getNum()
	{
		return Num;
	}
	public byte[] getProvider()
	{
		return provider;
	}
	public byte[] getReserve()
	{
		return reserve;
	}


	public byte[] getVersion()
	{
		return version;
	}
	public byte[] getaID()
{
	return aID;
}
	public void setName(byte[] name)
	{
		this.name = name;
	}
	public void setaID(byte[] aID)
	{
		this.aID = aID;
	}
	public void setDescript(byte[] descript)
	{
		this.descript = descript;
	}


	public void setEventEntry(long eventEntry)
	{
		this.eventEntry = eventEntry;
	}


	public void setLoadTime(byte[] loadTime)
	{
		this.loadTime = loadTime;
	}


	public void setMainEntry(long mainEntry)
	{
		this.mainEntry = mainEntry;
	}
	public void setNum(byte Num)
	{
		this.Num = Num;
	}
	public void setProvider(byte[] provider)
	{
		this.provider = provider;
	}
	public void setReserve(byte[] reserve)
	{
		this.reserve = reserve;
	}
	public void setVersion(byte[] version)
	{
		this.version = version;
	}
	public int size()
	{
		int iSize=0;
		iSize += name.length;
		iSize += aID.length;
		iSize += version.length;
		iSize += provider.length;
		iSize += descript.length;
		iSize += loadTime.length;
		iSize += 4;
		iSize += 4;
		iSize += 1;
		iSize += reserve.length;
		// Rounds up to the next multiple of 4: 32+16+16+32+64+14+4+4+1+73 = 256 leaves no
		// remainder, while a total of 254 would gain 2.
		if(iSize % 4 != 0)
			iSize+=(4-iSize % 4);
		return iSize;
	}
	public void toBean(byte[] inbyte)
	{
		// No length check is made, so System.arraycopy throws IndexOutOfBoundsException when
		// inbyte is shorter than the 256 bytes the default fields consume, and
		// NullPointerException on null. Each field receives a fresh array, so arrays handed out
		// earlier by getters are not updated.
		int CurPos=0;
		int CopyLength=0;
		byte[] Data = null;

		CopyLength = name.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		name=Data;
		CurPos += CopyLength;


		CopyLength = aID.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		aID=Data;
		CurPos += CopyLength;


		CopyLength = version.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		version=Data;
		CurPos += CopyLength;


		CopyLength = provider.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		provider=Data;
		CurPos += CopyLength;


		CopyLength = descript.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		descript=Data;
		CurPos += CopyLength;


		CopyLength = loadTime.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		loadTime=Data;
		CurPos += CopyLength;


		CopyLength = 4;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		mainEntry=ByteUtils2.bytesToLong(Data);
		CurPos += CopyLength;


		CopyLength = 4;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		eventEntry=ByteUtils2.bytesToLong(Data);
		CurPos += CopyLength;


		CopyLength = 1;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		Num=Data[0];
		CurPos += CopyLength;


		CopyLength = reserve.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		reserve=Data;
		CurPos += CopyLength;

		}
	public byte[] toBytes()
	{
		byte[] Data = new byte[size()];
		int CurPos=0;
		byte[] DataTmp = null;

		DataTmp = new byte[name.length];
		System.arraycopy(name, 0, Data, CurPos, name.length);
		CurPos += name.length;

		DataTmp = new byte[aID.length];
		System.arraycopy(aID, 0, Data, CurPos, aID.length);
		CurPos += aID.length;

		DataTmp = new byte[version.length];
		System.arraycopy(version, 0, Data, CurPos, version.length);
		CurPos += version.length;

		DataTmp = new byte[provider.length];
		System.arraycopy(provider, 0, Data, CurPos, provider.length);
		CurPos += provider.length;

		DataTmp = new byte[descript.length];
		System.arraycopy(descript, 0, Data, CurPos, descript.length);
		CurPos += descript.length;

		DataTmp = new byte[loadTime.length];
		System.arraycopy(loadTime, 0, Data, CurPos, loadTime.length);
		CurPos += loadTime.length;

		// The cursor moves by exactly 4 after each entry, matching the 4 bytes size() reserves, so
		// with the default lengths Num lands at offset 182.
		DataTmp = ByteUtils2.longToBytes(mainEntry);
		System.arraycopy(DataTmp, 0, Data, CurPos, DataTmp.length);
		CurPos += 4;

		DataTmp = ByteUtils2.longToBytes(eventEntry);
		System.arraycopy(DataTmp, 0, Data, CurPos, DataTmp.length);
		CurPos += 4;

		DataTmp = new byte[1];DataTmp[0]=Num;
		System.arraycopy(DataTmp, 0, Data, CurPos, 1);
		CurPos += 1;

		DataTmp = new byte[reserve.length];
		System.arraycopy(reserve, 0, Data, CurPos, reserve.length);
		CurPos += reserve.length;
		// Data is freshly allocated and therefore already zero, so the padding copy writes zeros;
		// with the default lengths CurPos is 256 and this branch is skipped.
		int tmp = CurPos % 4;
		if(tmp != 0)
		{
			tmp=4-tmp;
			DataTmp = new byte[tmp];
			System.arraycopy(DataTmp, 0, Data, CurPos, tmp);
			CurPos += tmp;
		}
		return Data;
	}
 }
