/*
 * Converts a call record to and from bytes: Flag first, then PhoneNumDis, PhoneNum, PhoneName and
 * DataTime, then the nested SetTell block, padded to a multiple of 4. The nested block's length
 * and bytes come from SetTell's own size(), toBean and toBytes, so a change there moves Call's
 * total size and every offset after 153.
 */
package com.melmerio.trans.api.struct;

public class Call
{
		private byte[] PhoneNumDis;
		private byte[] PhoneNum;
		private byte Flag;
		private byte[] PhoneName;
		private byte[] DataTime;
		/**
		 * Created in the constructor and returned and replaced by reference, so a caller holding
		 * the getter's result shares state with this record.
		 */
		private SetTell SetTell;
		public Call()
		{
			PhoneNumDis=new byte[61];
			PhoneNum=new byte[61];
			PhoneName=new byte[20];
			DataTime=new byte[10];
			SetTell=new SetTell();
		}
		public byte[] getDataTime()
		{
			return DataTime;
		}
		public byte getFlag()
		{
			return Flag;
		}
		public byte[] getPhoneName()
		{
			return PhoneName;
		}
		public byte[] getPhoneNum()
		{
			return PhoneNum;
		}
		public byte[] getPhoneNumDis()
		{
			return PhoneNumDis;
		}
		public  SetTell getSetTell()
		{
			return SetTell;
		}
		public void setDataTime(byte[] dataTime)
		{
			DataTime = dataTime;
		}
		public void setFlag(byte flag)
		{
			Flag = flag;
		}
		public void setPhoneName(byte[] phoneName)
		{
			PhoneName = phoneName;
		}
		public void setPhoneNum(byte[] phoneNum)
		{
			PhoneNum = phoneNum;
		}
		public void setPhoneNumDis(byte[] phoneNumDis)
		{
			PhoneNumDis = phoneNumDis;
		}
		public  void setSetTell(SetTell setTell)
		{
			SetTell = setTell;
		}
	public int size()
	{
		int iSize=0;
		// The fixed part is 1+61+61+20+10 = 153 bytes; if SetTell.size() were 100, the sum 253
		// would be rounded up to 256.
		iSize += (1+PhoneNumDis.length+PhoneNum.length+PhoneName.length+DataTime.length);
		iSize+=this.SetTell.size();
		if(iSize % 4 != 0)
			iSize+=(4-iSize % 4);
		return iSize;
	}
	public void toBean(byte[] inbyte) 
	{
		// Reading order puts Flag at offset 0 even though it is declared third; array fields are
		// replaced by fresh arrays, while SetTell is refilled in place from the slice starting at
		// offset 153. Input shorter than the fields read makes System.arraycopy throw.
		int CurPos=0;
		int CopyLength=0;
		byte[] Data = null;
		CopyLength = 1;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		Flag=Data[0];
		CurPos += CopyLength;
		CopyLength = PhoneNumDis.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		PhoneNumDis=Data;
		CurPos += CopyLength;
		CopyLength = PhoneNum.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		PhoneNum=Data;
		CurPos += CopyLength;
		CopyLength = PhoneName.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		PhoneName=Data;
		CurPos += CopyLength;
		CopyLength = DataTime.length;
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		DataTime=Data;
		CurPos += CopyLength;
		CopyLength = this.SetTell.size();
		Data =new byte[CopyLength];
		System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
		this.SetTell.toBean(Data);
		CurPos += CopyLength;
	}

	public byte[] toBytes()
	{
		byte[] Data = new byte[size()];
		int CurPos=0;
		byte[] DataTmp = null;
		DataTmp = new byte[1];
		DataTmp[0]=Flag;
		System.arraycopy(DataTmp, 0, Data, CurPos, 1);
		CurPos += 1;
		DataTmp = new byte[PhoneNumDis.length];
		System.arraycopy(PhoneNumDis, 0, Data, CurPos, PhoneNumDis.length);
		CurPos += PhoneNumDis.length;
		DataTmp = new byte[PhoneNum.length];
		System.arraycopy(PhoneNum, 0, Data, CurPos, PhoneNum.length);
		CurPos += PhoneNum.length;
		DataTmp = new byte[PhoneName.length];
		System.arraycopy(PhoneName, 0, Data, CurPos, PhoneName.length);
		CurPos += PhoneName.length;
		DataTmp = new byte[DataTime.length];
		System.arraycopy(DataTime, 0, Data, CurPos, DataTime.length);
		CurPos += DataTime.length;
		// SetTell.toBytes decides how many bytes are copied here, and DataTmpTell.length, not
		// size(), advances the cursor.
		byte[] DataTmpTell=new byte[this.SetTell.size()];
		DataTmpTell=this.SetTell.toBytes();
		System.arraycopy(DataTmpTell, 0, Data, CurPos, DataTmpTell.length);
		CurPos+=DataTmpTell.length;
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
