/*
 * Static helpers for terminal byte buffers: zero-terminated digit strings in minor units gain a
 * decimal point, date and expiry fields are range-checked, and bitmap bits are set, cleared and
 * tested by 1-based field number. Many methods catch every exception and report it as a status or
 * a plain return, so a short buffer shows up as 0, 1 or -1 rather than as a throw. ConvBcdAmount
 * feeds the private LongToDec, and ErrorPrompt waits on KeyApi.
 */
package com.melmerio.trans.api;

import ixrarex.payment.AppLogger;
import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;

public class Itwell {

	
	/**
	 * Unpacks 12 BCD digits, skips leading '0's and writes the rest with a point into aaszAmt,
	 * returning the written length: 000000012345 becomes "123.45", return 6. All zeros fill
	 * aaszAmt from "0.00" and return 4; exceptions return 0.
	 */
	public static int ConvBcdAmount(byte[] aszBcd,byte[] aaszAmt)
	{
		try{
			int nRet = 0;
			byte[] szBuff = new byte[16];
			ByteArrayUtils.fillBytes(szBuff,0,16);
			MathsApi.BcdToAsc_Api(szBuff, aszBcd, 12);
			// 去掉前面的若干个零
			szBuff[12] = 0;
			int i;
			for(i=0; i<12; i++)
			{
				if( szBuff[i] != '0' )
				{
					break;
				}
			}
			if( i>=12 )
			{
				ByteArrayUtils.copyHexToBytes(aaszAmt, "0.00");
				nRet = 4;
			}
			else{
				byte[] szTemp = ByteArrayUtils.copyFrom(szBuff, i);
				nRet = LongToDec(szTemp);
				if(aaszAmt!=null&&szTemp!=null)
					ByteArrayUtils.copyBytesWithLength(aaszAmt, szTemp, ByteArrayUtils.findFirstZeroIndex(szTemp));
			}
			return nRet;
		}catch(Exception e){
			return 0;
		}
	}
	
	
	/**
	 * Writes src, zero-terminated minor-unit digits, to dst with a point before the last two;
	 * TransNum is not read. One or two digits are right-aligned over "0.00" ("7" gives "0.07"),
	 * while longer ones are split ("1500" gives "15.00"). If findFirstZeroIndex gives 0 or less,
	 * dst is filled from "0.00"; that case and exceptions return -1.
	 */
	public static int ConvertAmountFormat(byte[] dst,byte[] src,int TransNum)
	{
		try{
			byte[] temp = new byte[30];
			
			int i=ByteArrayUtils.findFirstZeroIndex(src);
			if(i<=0)
			{
				ByteArrayUtils.copyHexToBytes(dst, "0.00");
				return -1;
			}
			
			if(i<=2) 
			{
				ByteArrayUtils.copyHexToBytes(temp, "0.00");
				ByteArrayUtils.copyBytes(temp, 4-i, src, 0, i);
			}
			else
			{
				ByteArrayUtils.copyBytesWithLength(temp, src, i-2);
				temp[i-2]='.';
				ByteArrayUtils.copyBytes(temp, i-1, src, i-2, 2);
			}
			if(dst!=null)
				ByteArrayUtils.copyBytesWithLength(dst, temp, ByteArrayUtils.findFirstZeroIndex(temp));
		}catch(Exception e){
			return -1;
		}
		return 0;}
	
	/**
	 * Parses src as a trimmed integer, pads it to three digits and inserts a point before the last
	 * two, then appends at dst's first zero byte: " 0005" gives "0.05". Parse failures are logged
	 * and return -1.
	 */
	public static int ConvertDisBalanceFormat(byte[] dst,byte[] src)
	{
		try{
		String sA = new String(src).trim();
		long amt =  Long.parseLong(sA);
		sA = String.valueOf(amt);
		if(( sA.length() <=2 ) && (3 > sA.length()) )
		{
			int i;
			int amount_len = 3 - sA.length();
			for( i= 0; i<amount_len; i++)
			{ // 如果原始字串长度小于3 左边补0
				sA = "0"+sA;
			}
		}
		sA = sA.substring(0, sA.length()-2)+"."+sA.substring(sA.length()-2);
		byte[] Temp = sA.getBytes();
		int pos= ByteArrayUtils.findFirstZeroIndex(dst);
		ByteArrayUtils.copyBytes(dst, pos, Temp, 0, Temp.length);
		}catch(Exception e){
			AppLogger.logError(e);
			return -1;}
		return 0;}
	
	/**
	 * Rewrites the zero-terminated digits in szAmt in place with a point before the last two and
	 * returns the new length: "42" gives "0.42" (4), "12345" gives "123.45" (6). szAmt needs
	 * length+2 bytes. Exceptions return 0.
	 */
	private static int LongToDec(byte szAmt[])
	{
		int dwRet = 0;
		
		try {	
			byte[] szBuff = new byte[16];
			ByteArrayUtils.fillBytes(szBuff,0,16);
			byte[] szTemp = ByteUtils2.encodeString("0.00");
			System.arraycopy(szTemp, 0, szBuff, 0, 4);
			szBuff[4] =0; // 左边填充3个零，并加上结尾符
			int i = ByteArrayUtils.findFirstZeroIndex(szAmt);// 找出szAmt 长度(遇00结束)
			if( i == 0 )
			{
				ByteArrayUtils.copyBytesWithLength(szAmt, szBuff, 4);
				szAmt[4] = 0;
				dwRet = 4;
			}
			else if( i == 1 )
			{
				szBuff[3] = szAmt[0];
				ByteArrayUtils.copyBytesWithLength(szAmt, szBuff, 4);
				szAmt[4] = 0;
				dwRet = 4;
			}
			else if( i == 2 )
			{
				szBuff[2] = szAmt[0];
				szBuff[3] = szAmt[1];
				ByteArrayUtils.copyBytesWithLength(szAmt, szBuff, 4);
				szAmt[4] = 0;
				dwRet = 4;
			}
			else
			{// 如果高位无零，必须包括小数点
				ByteArrayUtils.copyBytesWithLength(szBuff, szAmt, i-2);
				szBuff[i-2] = '.';
				ByteArrayUtils.copyBytes(szBuff, i-1, szAmt, i-2, 2);
				szBuff[i+1] = 0;
				ByteArrayUtils.copyBytesWithLength(szAmt, szBuff, i+1);
				szAmt[i+1] = 0;
				dwRet = i+1;
			}
		} catch (Exception e) {
			return 0;
		}
		
		return dwRet;}
	
	/**
	 * Sets field iBitNo's bit, most significant bit first: field 11 is 0x20 of byte 1. A number
	 * past the map's end is swallowed and leaves the map unchanged.
	 */
	public static void AddField(int iBitNo,byte[] pszBitMap)
    {
	   try {
		int n, k;
	    int wTmep;
	    wTmep = iBitNo-1;
	    n = wTmep / 8;
	    wTmep = wTmep % 8;
	    k = 128>>wTmep;
	    pszBitMap[n] |= k;
	   } catch (Exception e) {
	} 
    }

	public static void AssertPrint(byte[] aszBuff, int InLen, byte[] Type)
	{
	}
	
	/**
	 * Returns 0 for a valid YYYYMMDD in the first eight bytes, else 1: ASCII digits only, month
	 * 1-12, no day 31 in 30-day months, and February 29 only in Gregorian leap years (2000 yes,
	 * 1900 no). Short buffers return 1.
	 */
	public static int CheckDate(byte[] InDate)//对输入的日期进行合法性检查
	{
		try {
			int i;
			int Year,Month,Day;
			boolean leap;
			String InDates;
			for(i=0; i<8; i++)
			{
				if(InDate[i]<'0') /* 符号 */
				{
					return 1;
				}
				else if(InDate[i]>'9')
				{
					return 1;
				}
			}
			InDates= new String(InDate, 0,8);
			Year=Integer.valueOf(InDates.substring(0, 4));
			Month=Integer.valueOf(InDates.substring(4, 6));
			Day=Integer.valueOf(InDates.substring(6, 8));
			if ((Month > 12) || (Month <= 0))
			{
				return 1;
			}
			if ((Day > 31) || (Day <= 0))
			{
				return 1;
			}
			if (((Month == 4) || (Month == 6) || (Month == 9) || (Month == 11)) && (Day == 31))
			{
				return 1;
			}

			if (Month == 2)
			{
				leap = (((Year % 400) == 0) || (((Year % 4) == 0) &&((Year % 100) != 0)));
				if (((leap != true) && (Day > 28)) || ((leap == true) && (Day > 29)))
				{
					return 1;
				}
			}
		} catch (Exception e) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Checks only that the first two characters parse as a month from 1 to 12.
	 */
	public static int CheckMMYY(byte[] InDate)
	{
		int Month;
		try {
			Month=Integer.valueOf(new String(InDate).substring(0, 2));
			if ((Month > 12) || (Month <= 0))
				return 1;
		} catch (Exception e) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Needs four ASCII digits; bytes 2-3 are the month and must be 1-12.
	 */
	public static int CheckYYMM(byte[] InDate)//有效期
	{
		int Month;
		try {
			for (int i=0; i<4; i++)
			{
				if (InDate[i]<'0')
				{
					return 1;
				}
				else if(InDate[i] > '9')
				{
					return 1;
				}
			}
			Month = Integer.valueOf(new String(InDate,2,2));
			if ((Month > 12) || (Month <= 0))
			{
				return 1;
			}
			return 0;
		} catch (Exception e) {
			return 1;
		}
	}
	
	public static int CommPrintHex(byte[] aszTitle, byte[] aszData, int nLen)
	{
		return 0;
	}
	
	public static int DbgOut_Api(byte[] ReqData,String vInPort,int DataLen,int iWaitSec,int iComSet,byte[] vDstPort)
	{
		return 0;
	}
	
	public static int DbgSet_Api(int mode)
	{
		return 0;
	}
	
	/**
	 * Logs and shows aszDisp, then blocks until a key arrives or MaxTime seconds pass.
	 */
	public static void ErrorPrompt(String aszDisp, int MaxTime)//错误提示
	{
		AppLogger.log(aszDisp);
		AppContext.EventCall.showMessage(aszDisp);
		KeyApi.WaitAnyKey_Api(MaxTime);
	}
	
	/**
	 * High nibble first; an odd iAscLen takes only the high nibble of the last byte, so 0x12 0x34
	 * with length 3 gives "123".
	 */
	public static void FormBcdToAsc(byte[] aszAsc, byte[] aszBcd, int iAscLen)
	{
		int n,M;
		M=0;
		for(n=0; n<iAscLen/2; n++)
		{
			aszAsc[M]=(byte)((aszBcd[n]&0xf0)>>4);//取高四位
			aszAsc[M]=aabcd_to_asc(aszAsc[M]);
			M++;
			aszAsc[M]=(byte)(aszBcd[n]&0x0f);//取低四位
			aszAsc[M]=aabcd_to_asc(aszAsc[M]);
			M++;
		}
		if ((iAscLen%2)!=0)
		{
			aszAsc[M]=(byte)((aszBcd[n]&0xf0)>>4);//取高四位
			aszAsc[M]=aabcd_to_asc(aszAsc[M]);
		}
	}
	
	/**
	 * Strips leading '0's but keeps one integer digit, adds '-' when cSignFlag is the character
	 * '1', and puts the point before the last two digits: "000001234" with nLen 9 gives "12.34".
	 * Output needs nLen+3 bytes including the terminator.
	 */
	public static void FormatAMT(byte[] aszOutAmt, byte[] aszInAmt, int cSignFlag, int nLen)
	{
		int i = 0;
		int j = 0;
		try {
			for( i=0; i<nLen-3; i++ ) // 中间的字符串(至少出现.后面的两个字符)
			{
				if( aszInAmt[i] != '0' )
				{
					break;
				}
			}
			if( cSignFlag == '1' )
			{
				aszOutAmt[0] = '-';
				j = 1;
			}
			else
			{
				j = 0;
			}
			// 整数部分的长度
			int nIntLen = nLen-2-i;
			ByteArrayUtils.copyBytes(aszOutAmt, j, aszInAmt, i, nIntLen);
			aszOutAmt[j+nIntLen] = '.';
			aszOutAmt[j+nIntLen+1] = aszInAmt[nLen-2];
			aszOutAmt[j+nIntLen+2] = aszInAmt[nLen-1];
			aszOutAmt[j+nIntLen+3] = 0;
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Non-hex input returns 0, indistinguishable from '0'.
	 */
	public static int Hex2Bin(int value)
	{
		if(value >= 0x30 && value <= 0x39 ){
			return (value - 0x30);
		}else if(value >= 0x41 && value <= 0x46 ){
			return ((value - 0x41) + 0x0a);
		}else if(value >= 0x61 && value <= 0x66){
			return ((value - 0x61) +0x0a);
		}
		return 0;
	}
	
	public static int IntToBcd(byte[] dst,int src, int len)
	{
		return MathsApi.LongToBcd_Api(dst, src, len);
	}
	
	public static void ModemParamDown(byte[] SourCode, int len){}
	
	public static void PrintFormat(String Dst,byte[] Str, int InLen){}
	
	public static int ProFastKey_Api(int mode)
	{
		return -2;
	}
	
	public static int RcvFileSysOrder()
	{
		return 0;
	}	
	
	public static int ReadPosNo(byte[] Str)
	{
		return 1;
	}
	
	/**
	 * Clears the bit AddField sets, by ANDing with the inverted mask.
	 */
	public static void RemoveField(int iBitNo,byte[] pszBitMap)
	{
		   try {
			int n, k;
		    int wTmep;
		    wTmep = iBitNo-1;
		    n = wTmep / 8;
		    wTmep = wTmep % 8;
		    k = 128>>wTmep;
		    k = (~k);
		    pszBitMap[n] &= k;
		   } catch (Exception e) {
		} 
	}
	
	public static void SetMagRecvTime(int mode){}
	
	/**
	 * Keeps the last two decimal digits: 1234 gives 0x34.
	 */
	public static void U8ToBcd_ITWELL(byte[] BcdNo, int Source)
	{
		BcdNo[0]=(byte) ((((Source%100)/10)<<4)+(Source%100%10));
	}	
	

	
	/**
	 * Only the low nibble is kept and offset from '0'.
	 */
	public static byte aabcd_to_asc(byte aaszAscIn)
	{
		return (byte) ((aaszAscIn&0x0f)+'0');
	}

	
	
	//复制数据直到遇到nValueEnd结束
	public static void copyData(byte[] pValueInc, byte[] pValueDec,int nValueEnd,int nValueCmpLen) 
	{
		try {	
			// The end test comes after the first copy, so at least one byte is examined even when
			// nValueCmpLen is 0; the nValueEnd byte itself is not copied.
			int i = 0;
			do
			{
				if(pValueInc[i] == nValueEnd) return;//如果遇到结束标志，则退出循环
				pValueDec[i] = pValueInc[i];
			} while(++i < nValueCmpLen);
		} catch (Exception e) {
		}
	}

	/**
	 * width is in cents and a non-zero is_save_dian adds a leading "-": 12345 gives "RMB:123.45",
	 * zero-terminated.
	 */
	public static void format_amt(byte[] amt, int width, int is_save_dian)
	{
		try {
			String szAmt;
			if(is_save_dian != 0)
				szAmt = String.format("-RMB:%d.%02d", width/100, width-width/100*100);
			else
				szAmt = String.format("RMB:%d.%02d", width/100, width-width/100*100);
			ByteArrayUtils.copyAllBytes(amt, (szAmt+"\0").getBytes());
		} catch (Exception e) {
			AppLogger.logError(e);
		}
	}
	
	/**
	 * Shifts the field's byte so its bit lands at 0x80, returning 0x80 when set and 0 otherwise;
	 * field 11 with byte 1 = 0x20 gives 0x20<<2 = 0x80. Out-of-range numbers return 0.
	 */
	public static int map_test(byte[] pszBitmap,int wbitno)
	{
		int wtemp,index;
		try {	
			wtemp=wbitno-1;//wTmep是数据的Bitmap中的偏移量
			index=pszBitmap[wtemp/8]<<(wtemp%8);//获取最高位的值
			index=index&0x80;
		} catch (Exception e) {
			return 0;
		}
		return index;//返回最高位的值,为0和非0两种状态
	}


}
