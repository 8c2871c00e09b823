/*
 * Converts two single-byte flags and six fixed-length byte fields to and from a 148-byte record:
 * CdmaNeedUser, then CdmaUser1, CdmaUserPwd1, CdmaIp1, CdmaPort1, CdmaIp2, CdmaPort2, and Sunny
 * last. toBean and toBytes walk that order with a running offset, and size() supplies the buffer
 * length. The byte order differs from the field declaration order, and both methods must change
 * together.
 */
package com.melmerio.trans.api.struct;

public class CdmaSet
{
		private byte[] CdmaUser1;
		private byte[] CdmaUserPwd1;
		private byte[] CdmaIp1;
		private byte CdmaNeedUser;
		private byte[] CdmaPort1;
		private byte[] CdmaIp2;
		private byte[] CdmaPort2;
		private byte Sunny;
	/**
	 * CdmaNeedUser and Sunny stay at 0 until a setter or toBean assigns them.
	 */
	public CdmaSet()
	{
			CdmaUser1=new byte[51];
			CdmaUserPwd1=new byte[51];
			CdmaIp1=new byte[16];
			CdmaPort1=new byte[6];
			CdmaIp2=new byte[16];
			CdmaPort2=new byte[6];
	}

		public byte[] getCdmaIp1()
		{
			return CdmaIp1;
		}
		public byte[] getCdmaIp2()
		{
			return CdmaIp2;
		}
		public byte getCdmaNeedUser()
		{
			return CdmaNeedUser;
		}
		public byte[] getCdmaPort1()
		{
			return CdmaPort1;
		}
		public byte[] getCdmaPort2()
		{
			return CdmaPort2;
		}
		public byte[] getCdmaUser1()
		{
			return CdmaUser1;
		}
		public byte[] getCdmaUserPwd1()
		{
			return CdmaUserPwd1;
		}
		public byte getSunny()
		{
			return Sunny;
		}
		public void setCdmaIp1(byte[] cdmaIp1)
		{
			CdmaIp1 = cdmaIp1;
		}
		public void setCdmaIp2(byte[] cdmaIp2)
		{
			CdmaIp2 = cdmaIp2;
		}
		public void setCdmaNeedUser(byte cdmaNeedUser)
		{
			CdmaNeedUser = cdmaNeedUser;
		}
		public void setCdmaPort1(byte[] cdmaPort1)
		{
			CdmaPort1 = cdmaPort1;
		}
		public void setCdmaPort2(byte[] cdmaPort2)
		{
			CdmaPort2 = cdmaPort2;
		}
		public void setCdmaUser1(byte[] cdmaUser1)
		{
			CdmaUser1 = cdmaUser1;
		}
		public void setCdmaUserPwd1(byte[] cdmaUserPwd1)
		{
			CdmaUserPwd1 = cdmaUserPwd1;
		}
		public void setSunny(byte sunny)
		{
			Sunny = sunny;
		}
		
		public int size()
		{
			int iSize=0;
			// 51+1+51+16+6+16+6+1 = 148 is already a multiple of 4, so the default lengths add no
			// padding; a setter storing a 50-byte CdmaUser1 would give 147, rounded up to 148.
			iSize += (CdmaUser1.length +1+ CdmaUserPwd1.length+ CdmaIp1.length+ CdmaPort1.length+ CdmaIp2.length+ CdmaPort2.length+1);
			if(iSize % 4 != 0)
				iSize+=(4-iSize % 4);
			return iSize;
		}
		public void toBean(byte[] inbyte) 
		{
			// Offsets with the default lengths are CdmaNeedUser 0, CdmaUser1 1, CdmaUserPwd1 52,
			// CdmaIp1 103, CdmaPort1 119, CdmaIp2 125, CdmaPort2 141 and Sunny 147. Lengths come
			// from the current arrays and no bounds check is made, so input under 148 bytes makes
			// System.arraycopy throw IndexOutOfBoundsException.
			int CurPos=0;
			int CopyLength=0;
			byte[] Data = null;
			
			CopyLength = 1;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaNeedUser=Data[0];
			CurPos += CopyLength;
			
			// Each array field is replaced by a new array, so arrays obtained from getters before
			// the call keep their old contents.
			CopyLength = CdmaUser1.length;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaUser1=Data;
			CurPos += CopyLength;
			
			CopyLength = CdmaUserPwd1.length;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaUserPwd1=Data;
			CurPos += CopyLength;
			
			CopyLength = CdmaIp1.length;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaIp1=Data;
			CurPos += CopyLength;
			
			CopyLength = CdmaPort1.length;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaPort1=Data;
			CurPos += CopyLength;
			
			CopyLength = CdmaIp2.length;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaIp2=Data;
			CurPos += CopyLength;
			
			CopyLength = CdmaPort2.length;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			CdmaPort2=Data;
			CurPos += CopyLength;
			
			CopyLength = 1;
			Data =new byte[CopyLength];
			System.arraycopy(inbyte, CurPos, Data, 0, CopyLength);
			Sunny=Data[0];
			CurPos += CopyLength;
		}

		public byte[] toBytes()
		{
			byte[] Data = new byte[size()];
			int CurPos=0;
			byte[] DataTmp = null;
			DataTmp = new byte[1];
			DataTmp[0]=CdmaNeedUser;
			System.arraycopy(DataTmp, 0, Data, CurPos, 1);
			CurPos += 1;
			DataTmp = new byte[CdmaUser1.length];
			System.arraycopy(CdmaUser1, 0, Data, CurPos, CdmaUser1.length);
			CurPos += CdmaUser1.length;
			DataTmp = new byte[CdmaUserPwd1.length];
			System.arraycopy(CdmaUserPwd1, 0, Data, CurPos, CdmaUserPwd1.length);
			CurPos += CdmaUserPwd1.length;
			DataTmp = new byte[CdmaIp1.length];
			System.arraycopy(CdmaIp1, 0, Data, CurPos, CdmaIp1.length);
			CurPos += CdmaIp1.length;
			DataTmp = new byte[CdmaPort1.length];
			System.arraycopy(CdmaPort1, 0, Data, CurPos, CdmaPort1.length);
			CurPos += CdmaPort1.length;
			DataTmp = new byte[CdmaIp2.length];
			System.arraycopy(CdmaIp2, 0, Data, CurPos, CdmaIp2.length);
			CurPos += CdmaIp2.length;
			DataTmp = new byte[CdmaPort2.length];
			System.arraycopy(CdmaPort2, 0, Data, CurPos, CdmaPort2.length);
			CurPos += CdmaPort2.length;
			DataTmp = new byte[1];
			DataTmp[0]=Sunny;
			System.arraycopy(DataTmp, 0, Data, CurPos, 1);
			CurPos += 1;
			
			
			
			// Padding bytes stay zero because Data is freshly allocated; with 148 bytes written
			// the remainder is 0 and nothing is appended.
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
