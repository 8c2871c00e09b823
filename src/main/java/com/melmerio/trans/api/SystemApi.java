/*
 * Exposes static system functions for an app: most forward to the remote data service held by the
 * SdkServiceConnector singleton and turn a RemoteException into a fixed fallback value. The rest
 * do local work: INI-style parameter files, BCD time conversion, millisecond timers and a
 * serial-port download of the pin pad serial number. SystemInit_Api must run first, because it
 * binds that service, stores the Context and sets GlobalConstants.CurAppDir, which the file log
 * and FormatFileSystem_Api rely on. SystemExit_Api undoes the binding and clears the engine, so a
 * later SystemInit_Api binds again.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ApkInstallResultCallback;
import ixrarex.payment.ApkUninstallResultListener;
import ixrarex.payment.AndroidUpdateListener;
import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;
import ixrarex.payment.Lifecycle4;
import ixrarex.payment.Strings;
import ixrarex.payment.SdkServiceConnector;
import ixrarex.payment.SystemUpdateService;
import ixrarex.payment.TextList;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.melmerio.trans.api.constants.GlobalConstants;
import com.melmerio.trans.api.jni.C;
import com.melmerio.trans.api.jni.JFun;
import com.melmerio.trans.api.struct.DateUser;
import com.melmerio.trans.api.struct.TCpoint;
import com.melmerio.trans.api.struct.TimeUser;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class SystemApi {

	public static final int MODULE_PRINTER = 1;
	public static final int MODULE_MSCR = 2;
	public static final int MODULE_PINPAD = 3;
	public static final int MODULE_RFCARD = 4;
	public static final int MODULE_ICCARD = 5;
	public static final int MODULE_BUZZER = 6;
	public static final int MODULE_PSAM = 7;
	public static final int MODULE_SCREEN = 9;
	public static final int MODULE_MIC = 10;
	public static final int MODULE_SDCARD = 11;
	public static final int MODULE_USB = 12;
	public static final int MODULE_3G = 13;
	public static final int MODULE_WIFI = 14;
	public static final int MODULE_ETHERNET = 15;
	public static final int MODULE_COM = 16;
	public static final int MODULE_HDMI = 17;
	public static final int MODULE_CAMERA = 18;
	public static final int MODULE_OS = 19;
	public static final int MODULE_POWERON = 21;
	public static final int MODULE_POWEROFF = 22;
	public static final int MODULE_HIBERNATE = 23;
	public static final int MODULE_WAKEUP = 24;

	public static int mTimeOut;
	public static int mbeepOpen;
	public static int mbuzzTimer;

	public static final int MODULE_BACKSRC = 8;
	public static final int MODULE_NOT_SUPPORT = -1;
	public static final int MODULE_STATUS_NORMAL = 0;
	public static final int MODULE_STATUS_ERROR = 1;

	public static final int MODULE_STORAGE = 20;



	/**
	 * Core version reported under APICORE_VER by both GetAllVersion_Api and GetVersion_Api.
	 */
	private static final String APICORE_VERSION = "V0000C219072900";

	private  static Context mContext = null;
	private  static SoundPool soundPool;


	/**
	 * Stores the trimmed path decoded from param as the application directory, then hands RunFlag
	 * and the raw bytes to the native init. It returns 0 whatever the native call does, and is
	 * reached only as the last step of the public four-argument overload.
	 */
	private static int SystemInit_Api (int RunFlag , byte[] param){
		String sParam = ByteUtils2.decodeString(param);
		GlobalConstants.CurAppDir = sParam;
		if(sParam != null || !"".equals(sParam)){
			GlobalConstants.CurAppDir = GlobalConstants.CurAppDir.trim();
		}
		JFun.SystemInit_jni(RunFlag, param);
		return 0;
	}



	/**
	 * Same as the four-argument form with no listener, so the caller blocks in the
	 * connection-polling loop.
	 */
	public static int SystemInit_Api (int RunFlag , byte[] param ,Context context){
		return SystemInit_Api(RunFlag, param, context, null);
	}

	/**
	 * Binds the SDK service when the connector has no engine yet. Without a listener it blocks in
	 * the polling loop below and carries on even if the loop gives up before a connection; with a
	 * listener it returns without waiting. When an engine already exists, a given listener is
	 * started at once.
	 */
	public static int SystemInit_Api(int RunFlag , byte[] param, Context context, Lifecycle4 listener){

		SdkServiceConnector instance = SdkServiceConnector.getInstance();
		Context appContext = context.getApplicationContext();
		// Clearing stopped re-arms the connector after a SystemExit_Api that set it.
		instance.stopped = false;
		SdkServiceConnector.instance.appContext = appContext;
		instance.listener = listener;

		int time = 0;

		if(SdkServiceConnector.instance.engine == null){

			SdkServiceConnector.instance.bindSdkService();

			if(instance.listener == null){

				// wait up to about 3 seconds for the service connection
				while(true){

					if(instance.connected){
						break;
					}

					Delay_Api(100);

					if(++time > 30){
						break;
					}

					Log.d("SdkApi", "Wait Server Connect " + time);
				}
			}

		}else{
			if(listener != null){
				listener.start();
			}
		}

		Log.d("SdkApi", "wait end");

		AppContext.Context = context;
		SystemApi.mContext = context;

		// CurAppDir is set here, before SetContext, because SetContext starts the file log with
		// this directory.
		String sParam = ByteUtils2.decodeString(param);
		GlobalConstants.CurAppDir = sParam;
		if(sParam != null || !"".equals(sParam)){
			GlobalConstants.CurAppDir = GlobalConstants.CurAppDir.trim();
		}
		// The event callback is taken from the Context only when it implements TextList; otherwise
		// AppContext.EventCall keeps whatever it held.
		if(context instanceof TextList){
			AppContext.EventCall = (TextList) context;
		}

		CommApi.initWlsComm();

		SetContext(context);

		// The native init runs last, after the service, context, comm layer and file log are in
		// place.
		return SystemInit_Api(RunFlag, param);
	}

	/**
	 * Builds length decimal digits, each 0 to 9 from SecureRandom, and returns their ASCII bytes
	 * rather than raw random bytes. For length 4 the result could be the bytes of "0739"; a length
	 * of 0 or less gives an empty array.
	 */
	public static byte[]  getRandom_Api(int length){
		Random rd = new SecureRandom();
		String rdString = "";
		for(int i = 0 ; i < length ; i++){
			rdString += rd.nextInt(10);
		}
		return rdString.getBytes();

	}

	/**
	 * Deletes only param.env; the backup file paramBk.env that PutEnv_Api writes stays in place.
	 */
	public static void ClearEnvParam_Api(){
		FileApi.DelFile_Api(new StringBuilder(String.valueOf(FileApi.getAppPath())).append(File.separator).append(EnvName).toString());
	}

	/**
	 * Reports whether param.env has content containing a [POSPARAMCONTENT] section header when
	 * read as GBK text. A missing or empty file, or a decoding failure, gives false.
	 */
	public static boolean IsEnvParam_Api(){

		// Re-enables parameter reads, since GetEnv_Api returns 0 at once while this flag is 0.
		G_IsUseEnvParam = 1;

		String sPath = FileApi.getAppPath();

		String SysPath = Strings.appendTwo(new StringBuilder(String.valueOf(sPath)), File.separator , EnvName);

		int lSize = FileApi.GetFileSize_Api(SysPath);
		if ( lSize == 0 )
				return false;

		byte[] pcFileContent = new byte[lSize];
		byte[] IgIn 		 = new byte[4];
		C.int2lArry(IgIn, lSize);
		FileApi.ReadFile_Api(SysPath, pcFileContent, 0, IgIn);

		try {

			String strEnvlope = new String(pcFileContent , "GBK");
			int lQuote = strEnvlope.indexOf("["+POSPARAMCONTENT+"]");
			if(lQuote != -1) return true;

		} catch (Exception e) {

		}

		return false;
	}

	 private static int G_IsUseEnvParam = 1;
	/**
	 * EnvName is the file GetEnv_Api reads; EnvNameBk is where PutEnv_Api writes, and what
	 * RECOVERENV moves into EnvName's place.
	 */
	private static final String EnvName = "param.env";
	private static final String EnvNameBk = "paramBk.env";
	/**
	 * Section under which every parameter is written and read, and the bracketed header
	 * IsEnvParam_Api searches for.
	 */
	private static String POSPARAMCONTENT = "POSPARAMCONTENT";

	/**
	 * Returns 1 for a null name or negative iEnvLen, 2 for a null value, 3 when a recovery finds
	 * no backup, and 0 otherwise. The value is cut to iEnvLen characters, at most 120, so below
	 * 120 iEnvLen must not exceed the value's length or substring throws. For value "ABCDEF" with
	 * iEnvLen 4 the stored text is "ABCD".
	 */
	public static int PutEnv_Api(String sEnvName, String sEnvValue, int iEnvLen){

        if (sEnvName == null || iEnvLen < 0) {
            return 1;
        } else if (sEnvValue != null) {

            String sPath = FileApi.getAppPath();
            // The separator is added only when the app path lacks a trailing slash, so both file
            // names join without a doubled slash.
            if (!sPath.endsWith("/")) {
                sPath = new StringBuilder(String.valueOf(sPath)).append(File.separator).toString();
            }
            String SysPath = new StringBuilder(String.valueOf(sPath)).append(EnvName).toString();
            String SysPathBk = new StringBuilder(String.valueOf(sPath)).append(EnvNameBk).toString();

            // restore the parameter file from its backup
            if (sEnvName.contentEquals("RECOVERENV")) {
                int lSize = FileApi.GetFileSize_Api(SysPathBk);
                if (lSize <= 0) {
                    return 3;
                }
                // The old param.env is deleted before the rename so the backup can take its name.
                FileApi.DelFile_Api(SysPath);
                FileApi.ReNameFile_Api(SysPathBk, SysPath);
                return 0;
            }

            try {
                byte[] bEnvName = sEnvName.getBytes("GBK");
                // The limit is checked on the name's GBK byte count up to the first zero byte, but
                // the cut is made at 20 characters. An encoding failure leaves the name unchanged.
                if (ByteArrayUtils.findFirstZeroIndex(bEnvName) > 20) {
                    sEnvName = sEnvName.substring(0, 20);
                }
            } catch (Exception e) {
            }

            sEnvValue = sEnvValue.substring(0, iEnvLen > 120 ? 120 : iEnvLen);
            FileApi.WritePrivateProfileString_Api(POSPARAMCONTENT, sEnvName, sEnvValue, SysPathBk);

            return 0;
        } else {
            return 2;
        }
    }

	/**
	 * Returns 1 when the key exists in the POSPARAMCONTENT section of param.env, is non-empty and
	 * passes the check chosen by Mode, else 0. Null arguments, an empty name or a cleared
	 * G_IsUseEnvParam also give 0. The value is decoded as GBK, trimmed and stripped of a trailing
	 * comment before the check.
	 */
	public static int  GetEnv_Api(String sEnvName, byte[] sEnvValue, int Mode, int lenthMax, int lower, int upper){

		if( sEnvName == null || sEnvValue == null)
			 return 0;
	     if(G_IsUseEnvParam == 0){
	    		return 0;
	    	}

		 if(sEnvName.length() == 0)
			return 0;

		String sPath = FileApi.getAppPath();
	    if(!sPath.endsWith("/")){
	    		sPath = new StringBuilder(sPath).append(File.separator).toString();
	    	}
		String SysPath = new StringBuilder(String.valueOf(sPath)).append(EnvName).toString();

		// The buffer is cleared first so that the first zero byte marks the end of the value read;
		// a zero-length result returns 0.
		byte[] pcFileContent 	= new byte[1024];
		ByteArrayUtils.fillBytes(pcFileContent, 0, pcFileContent.length);

		FileApi.GetPrivateProfileString_Api(POSPARAMCONTENT,sEnvName,"" , pcFileContent 	 , SysPath);
		if(ByteArrayUtils.findFirstZeroIndex(pcFileContent) == 0) return 0;

		try {

				String strEnvlope = 	new String(pcFileContent , "GBK").trim();

				// strip trailing comments
				int lQuote = strEnvlope.indexOf("/*");

				 if(lQuote != -1){
					strEnvlope = strEnvlope.substring(0, lQuote).trim();
				 } else {
					 if( (lQuote = strEnvlope.indexOf("//")) != -1){
						 strEnvlope = strEnvlope.substring(0, lQuote).trim();
					}
				}

				sEnvValue = strEnvlope.getBytes("GBK");

				// bit 0 of Mode: string value checked by length, otherwise numeric value checked by range
				if((Mode & 0x01) != 0){
					// String check: a length equal to lenthMax still passes.
					if(ByteArrayUtils.findFirstZeroIndex(sEnvValue) > lenthMax) return 0;
				} else {
					// Both bounds are inclusive: a parsed value equal to lower or upper passes,
					// and any exception from parsing ends in 0.
					if(MathsApi.AscToLong_Api(sEnvValue, ByteArrayUtils.findFirstZeroIndex(sEnvValue)) < lower) return 0;
					if(MathsApi.AscToLong_Api(sEnvValue, ByteArrayUtils.findFirstZeroIndex(sEnvValue)) > upper) return 0;
				}

			 return 1;

		} catch (Exception e) {

		}

		return 0;
	}




	/**
	 * Closes the file log, marks the connector stopped and unbinds when an app context was stored.
	 * Clearing engine and connected makes the next SystemInit_Api bind afresh instead of reusing
	 * the old engine.
	 */
	public static void SystemExit_Api(){
		FileSer.exitFileLog();

		SdkServiceConnector instance = SdkServiceConnector.getInstance();
		instance.stopped = true;

		if(instance.appContext != null){
			instance.appContext.unbindService(instance.serviceConnection);
		}

		SdkServiceConnector.instance.engine = null;
		instance.connected = false;
	}


	/**
	 * Asks the service to reboot; a RemoteException is only printed, so the caller gets no failure
	 * signal, and the same holds for power-off.
	 */
	public static void SystemReboot_Api(){
		try {
			SdkServiceConnector.getInstance().dataService.reboot();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


	public static void SystemPowerOff_Api(){
		try {
			SdkServiceConnector.getInstance().dataService.powerOff();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Starts with the local core version under APICORE_VER, then merges the service's bundle,
	 * whose keys win on a clash. If the call fails, only the local entry is returned.
	 */
	public static Bundle GetAllVersion_Api(){
		Bundle bundle = new Bundle();
		bundle.putString("APICORE_VER", APICORE_VERSION);
		try {
			bundle.putAll(SdkServiceConnector.getInstance().dataService.getAllVersion());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bundle;
	}


	/**
	 * Fills verInfo with a fixed layout: the name APICORE_VER in bytes 0 to 10, the version's
	 * length at byte 20 and the version text from byte 21. verInfo must therefore hold 21 bytes
	 * plus the version, and bytes 11 to 19 are left untouched.
	 */
	public static int GetVersion_Api(byte[] verInfo, byte[] verNum){
		ByteArrayUtils.copyBytes(verInfo, 0, ByteUtils2.encodeString("APICORE_VER"), 0, 11);
		byte[] version = ByteUtils2.encodeString(APICORE_VERSION);
		verInfo[20] = (byte) ByteArrayUtils.findFirstZeroIndex(version);
		ByteArrayUtils.copyBytes(verInfo, 21, version, 0, ByteArrayUtils.findFirstZeroIndex(version));
		C.int2lArry(verNum, 1);
		return 0;
	}


	/**
	 * Writes local time as BCD: the year in two bytes, then month, day, hour, minute and second,
	 * and at index 7 the weekday with Sunday as 0. bySysTime needs at least 8 bytes; null is
	 * ignored.
	 */
	public static void   GetSysTime_Api(byte[] bySysTime){

		if(bySysTime == null) {
			return;
		}

		Date date = new Date();
		String YMDHMS = new SimpleDateFormat("yyyyMMddHHmmss").format(date);

		// The pattern always yields 14 digits, so this odd-length padding branch is not taken.
		String base2BCD2 = ByteUtils2.LEFT;
		if (YMDHMS.length()%2 == 1){
			YMDHMS = ByteUtils2.LEFT.equalsIgnoreCase(base2BCD2)?("0"+YMDHMS):(YMDHMS+"0");
		}

		byte[] data = new byte[YMDHMS.length()/2];
		// Each digit pair is parsed as hex, which packs two decimal digits into one BCD byte: hour
		// 13 becomes 0x13. Values of 0x80 and above are shifted into the signed byte range, so
		// 0x99 is stored as -103.
		for (int i = 0; i < YMDHMS.length(); i++) {
			if (i%2 == 1){
				int ival = Integer.parseInt(YMDHMS.substring(i-1, 1+i), 16);
				if (ival < 0x80) {
					data[i/2] = (byte) ival;
				}else{
					data[i/2] = (byte) (ival-0x100);
				}

			}
		}

		ByteArrayUtils.copyAllBytes(bySysTime, data);
		bySysTime[7] = (byte) (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
	}


	/**
	 * Unpacks GetSysTime_Api's BCD layout into the given objects, two bytes for the year and one
	 * each for the rest, and copies the weekday byte unchanged. It always returns 0, and both
	 * arguments must be non-null.
	 */
	public static int  GetTime_Api(DateUser date , TimeUser time){
		byte[] bySysTime = new byte[30];  GetSysTime_Api(bySysTime);
		byte[] Temp = new byte[10];

		ByteArrayUtils.copyAllBytes(Temp, ByteArrayUtils.copyRange(bySysTime, 0, 2));
		date.setYear((short) MathsApi.BcdToLong_Api(Temp, 2));

		Temp = new byte[10]; 	ByteArrayUtils.copyAllBytes(Temp, ByteArrayUtils.copyRange(bySysTime, 2, 1));
		date.setMon((byte) 		MathsApi.BcdToLong_Api(Temp, 1));
		Temp = new byte[10];  	ByteArrayUtils.copyAllBytes(Temp, ByteArrayUtils.copyRange(bySysTime, 3, 1));
		date.setDay((byte) 		MathsApi.BcdToLong_Api(Temp, 1));

		Temp = new byte[10]; ByteArrayUtils.copyAllBytes(Temp, ByteArrayUtils.copyRange(bySysTime, 4, 1));
		time.setHour((byte) MathsApi.BcdToLong_Api(Temp, 1));

		Temp = new byte[10]; ByteArrayUtils.copyAllBytes(Temp, ByteArrayUtils.copyRange(bySysTime, 5, 1));
		time.setMin( (byte) MathsApi.BcdToLong_Api(Temp, 1));

		Temp = new byte[10]; ByteArrayUtils.copyAllBytes(Temp, ByteArrayUtils.copyRange(bySysTime, 6, 1));
		time.setSec( (byte) MathsApi.BcdToLong_Api(Temp, 1));

		date.setDow( bySysTime[7] );
		return 0;
	}


	/**
	 * Returns 238 for a null argument and 1 when a field is out of range, with the year limited to
	 * 2000 through 2049 and the weekday to 0 through 7. The weekday is checked but not sent. Valid
	 * fields are packed into seven BCD bytes, turned into a 14-character string in year, month,
	 * day, hour, minute, second order and passed to the service. Its return value is returned, or
	 * 1 if the call fails.
	 */
	public static int SetTime_Api(DateUser date , TimeUser time){
			byte[] bySysTime = new byte[7]; byte[] Temp = new byte[2];
			if(date == null || time == null) {
				return 238;
			}
			if (	(date.getYear() < 2000 || date.getYear() > 2049) || (date.getMon() > 12 || date.getMon() <= 0) ||
					 (date.getDay() > 31 || date.getDay() <= 0) 	  || (date.getDow() > 7  || date.getDow() < 0)
					)
			return 1;

			if(time.getHour() > 23 || time.getHour() < 0 || time.getMin() > 59 || time.getMin() < 0
				  	|| time.getSec() > 59 || time.getSec() < 0) return 1;

				MathsApi.LongToBcd_Api(Temp, date.getYear(), 2); 	 ByteArrayUtils.copyBytes(bySysTime, 0, Temp, 0, 2);
				MathsApi.LongToBcd_Api(Temp, date.getMon(), 1);  ByteArrayUtils.copyBytes(bySysTime, 2, Temp, 0, 1);
				MathsApi.LongToBcd_Api(Temp, date.getDay(), 1);  ByteArrayUtils.copyBytes(bySysTime, 3, Temp, 0, 1);
				MathsApi.LongToBcd_Api(Temp, time.getHour(), 1);  ByteArrayUtils.copyBytes(bySysTime, 4, Temp, 0, 1);
				MathsApi.LongToBcd_Api(Temp, time.getMin(), 1);  ByteArrayUtils.copyBytes(bySysTime, 5, Temp, 0, 1);
				MathsApi.LongToBcd_Api(Temp, time.getSec(), 1);  ByteArrayUtils.copyBytes(bySysTime, 6, Temp, 0, 1);


				String UseStr = 	ByteUtils2.defaultCharset;
				int i = 0;
				// BCD to ASCII hex digits
				byte[] DesAscA = new byte[14 ]; for(i = 0; i < bySysTime.length; i++){
				// Each BCD byte yields two characters, high nibble first, with 0-9 mapped to
				// '0'-'9' and 10-15 to 'A'-'F'; the byte 0x13 becomes "13".
				DesAscA[i*2] 	 = (byte) ((bySysTime[i] & 0xf0) 	 >> 4 & 0x0f);
				DesAscA[i*2] 	 =  (byte) (DesAscA[i*2] <= 0x09 ? DesAscA[i*2] + 0x30 	: DesAscA[i*2] + 0x41  - 0x0A);
				DesAscA[i*2 + 1] = (byte) (bySysTime[i] & 0x0f); DesAscA[i*2 + 1]	= (byte) (DesAscA[i*2 + 1] <= 0x09 ? DesAscA[i*2 + 1] + 0x30 : DesAscA[i*2 + 1] + 0x41  - 0x0A);
			}

				String inputSetDate = new String(DesAscA);

				try {
					return SdkServiceConnector.getInstance().dataService.setSystemTime(inputSetDate);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return 1;
	}

	// returns 1 once TimeOut milliseconds have passed since iHandle was taken from TimerSet_Api
	public static int TimerCheck_Api(int iHandle ,int TimeOut ){

		// Both stamps are masked to 31 bits. With a handle of 5000 and TimeOut 3000, the check
		// returns 1 from a masked clock of 8000 on. A handle taken just before the masked clock
		// wraps to 0 gives a negative difference, which reads as not yet expired.
		if(((int) (System.currentTimeMillis() & 0x7FFFFFFF)) - iHandle >=	 (TimeOut & 0x7FFFFFFF)){
			return 1;
		}

		return 0;
	}

	/**
	 * Returns the current millisecond clock masked to 31 bits, the handle TimerCheck_Api expects.
	 */
	public static int TimerSet_Api(){
		return ((int) (System.currentTimeMillis() & 0x7FFFFFFF));
	}


	/**
	 * Sleeps the calling thread; an interrupt ends the wait early and is only printed, leaving the
	 * thread's interrupted flag cleared.
	 */
	public static void Delay_Api(int iTime){
		try {
			Thread.sleep(iTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}


    /**
     * These SE file and flash calls pass their arguments to the service unchanged and return its
     * result, or -1 when the remote call fails.
     */
    public static int writeFileToSE_Api(String filename, byte[] content,
                                        int offset, int appendLen) {
        try {
            return SdkServiceConnector.getInstance().dataService.writeFileToSe(filename, content, offset, appendLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public static int getFileListInSe_Api(ArrayList<String> arrayList) {
        try {
            return SdkServiceConnector.getInstance().dataService.getFileListInSe(arrayList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public static int readFileFromSE_Api(String filename, byte[] content,
                                         int offset, int readLen) {
        try {
            return SdkServiceConnector.getInstance().dataService.readFileFromSe(filename, content, offset, readLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
	public static int deleteFileInSe_Api(String filename){
		try {
			return SdkServiceConnector.getInstance().dataService.deleteFileInSe(filename);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
    public static int writeFlashData_Api(int flashNo, byte[] flashData) {
        try {
            return SdkServiceConnector.getInstance().dataService.writeFlashData(flashNo, flashData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public static int readFlashData_Api(int flashNo, byte[] flashData) {
        try {
            return SdkServiceConnector.getInstance().dataService.readFlashData(flashNo, flashData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public static int deleteFlashData_Api(int type, int sectorNumber) {
        try {
            return SdkServiceConnector.getInstance().dataService.deleteFlashData(type, sectorNumber);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

	// Serial download of the pin pad serial number: 'Q' is answered with 'R',
	// STX 'T' with the version frame, STX 'U' carries the serial number to save.
	public static int DownLoadSn_Api(final int smode){

		// Only ports 0 and 1 are accepted; anything else returns -3 before the port is opened.
		if( (smode != 0) && (smode != 1)  ){
			return -3;
		}

		// The port is opened, reset and set to 115200 baud, then polled for up to 30 seconds; on
		// timeout it is closed and -2 returned.
		Rs232Api.PortOpen_Api(smode);
		Rs232Api.PortReset_Api(smode);
		Rs232Api.PortSetBaud_Api(smode, 115200, 8, 0, 1);

		byte[] Dansun = new byte[10];
		byte[] Temp = new byte[40];
		int iRet;

		int sOutTimer = TimerSet_Api();

		while(TimerCheck_Api(sOutTimer, 30 * 1000) != 1) {

			int nKey;

			nKey = KeyApi.GetKey_Api();
			// 123: cancel key
			if(nKey == 123){
				Rs232Api.PortClose_Api(smode);
				return 123;
			}

			byte[] s = new byte[100];
			// Each pass asks for up to 100 bytes with a timeout argument of 100. An empty read
			// loops back, so the timer and the cancel key are rechecked.
			if (Rs232Api.PortRecv_Api(smode, s, 100, 100) <= 0){
				continue;
			}

			// A first byte other than STX is a handshake: only 'Q' gets the one-byte reply 'R' and
			// other bytes are dropped. A failed reply closes the port and returns -1.
			if (s[0] != STX){
				if (s[0] != 'Q'){
					continue;
				}
				Dansun[0] = 'R';
				if (Rs232Api.PortSends_Api(smode, Dansun, 1)!=0){
					Rs232Api.PortClose_Api(smode);
					return -1;
				}
				continue;
			}

			// A 'T' frame is answered with the fixed version string through DealData. Its failure
			// code is returned, and DealData has already closed the port.
			if (s[1]== 'T'){
				iRet = DealData(smode,	(byte) 'T',"V32G00".getBytes(),	6	);
				if(iRet  != 0){
					return iRet;
				}
				continue;
			}

			if (s[1]== 'U'){
				// The length is read as two decimal digits held as raw byte values, so bytes 1 and
				// 2 give 12. A negative length, or one above 38 that would overflow Temp after its
				// two-digit prefix, drops the frame.
				int len = s[2] * 10 + s[3];
				if (len < 0 || len > Temp.length - 2 || 4 + len > s.length){
					continue;
				}
				// Temp is rebuilt as two ASCII digits of the length followed by the serial bytes,
				// for example "12" and twelve bytes, the form handed to PEDSavePinPadSn_Api.
				Temp[0] =  (byte) ( len / 10 + '0' );
				Temp[1] =  (byte) ( len % 10 + '0' );
				ByteArrayUtils.copyBytes(Temp, 2, s, 4, len);
				// A save result of 0 is acknowledged with data byte 0 and returns 0. Any other
				// result sends 0x01 and returns 1, so the download ends either way.
				if (PedApi.PEDSavePinPadSn_Api(Temp) == 0){
					Dansun[0] = 0;
					iRet = DealData(smode,	(byte) 'U',Dansun,	1	);
					if(iRet != 0){
						return iRet;
					}
					return 0;
				}
				Dansun[0] = 0x01;
				iRet = DealData(smode, (byte) 'U',Dansun,	1	);
				if(iRet != 0){
					return iRet;
				}
				return 1;
			}
		}

		Rs232Api.PortClose_Api(smode);
		return -2;
	}

	public static boolean DownLoadSn_Api(){
				return false;
	}


	/**
	 * Only level 1 is acted on; other levels return 1. It deletes the parent directory of
	 * CurAppDir, the part before its last '/', and returns 0 on success or -1 if any entry
	 * resisted. A CurAppDir without '/' makes substring throw.
	 */
	public static int FormatFileSystem_Api(int iLevel) {
		int  slash = 0 ;
		if(iLevel != 1)
		return 1;
		slash = GlobalConstants.CurAppDir.lastIndexOf('/');
		String dir = GlobalConstants.CurAppDir.substring(0, slash);
		if (deleteDir(new File(dir)))
		   return 0;
		  else
		    return -1;
		}  
		   /**
		    * Deletes depth first so each directory is empty before its own delete. A path that
		    * does not exist counts as success, and the first failed child stops the walk and
		    * returns false, leaving the rest in place.
		    */
		   public static boolean deleteDir(File dir) {
		  if (dir.exists() == false)
		   return true;
		  if (dir.isDirectory()) {
		   String[] children = dir.list();
		   for (int i = 0; i < children.length; i++) {
		    boolean success = deleteDir(new File(dir, children[i]));
		    if (!success) {
		     return false;
		    }
		   }   
		  }   
		  return dir.delete();
		 }

	/**
	 * Stores the context and starts the file log in CurAppDir, so CurAppDir must already be set,
	 * as SystemInit_Api ensures.
	 */
	public static void SetContext(Context context){
		SystemApi.mContext = context;
		FileSer.initFileLogBroard(context,GlobalConstants.CurAppDir);
	}

	public static int StartJumpSec_Api(){
		return 0;
	}

	public static void  StopJumpSec_Api(){

	}

	public static void ClearTouchPoint(Context context){
	}
	
	public static TCpoint GetTouchPoint(Context context){
		return null;
	}

	private static String BACK_PARAM_FILE = "";

	public static int SetBackParamFile_Api(String fileName){
		BACK_PARAM_FILE = fileName;
		return 0;
	}

	public static void PlaySound_Api(int iOnTime, int iOffTime) {
	}

	public static int GetHandPinPadVer(byte[] ver) {
		return 1;
	}

	public static String getROMVersion() {
		String version = null;
		try {
			version = SdkServiceConnector.getInstance().dataService.getRomVersion();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		return version;
	}

	public static byte[] GetPciRand(int i) {
		i = ((i + 7) / 8) * 8;

		for (int k = 0; k < i / 8; k++) {
		}
		return null;
	}

	/**
	 * Requires PEDSnMacOnly_Api to return 0 and ReadPosSn to return a serial, else null. The
	 * result is "000014" and "04" followed by the serial, so serial S gives "00001404S".
	 */
	public static String ReadPosTUSN() {
		byte pkey[] = new byte[16];
		byte init[] = new byte[8];
		int ret = 0;

		if ((ret = PedApi.PEDSnMacOnly_Api(pkey, 16, init, 2)) != 0)
			return null;

		String strTmp = ReadPosSn();
		if (null == strTmp) {

			return null;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("000014");
		sb.append("04");
		sb.append(strTmp);
		return sb.toString();
	}



	/**
	 * Start-of-frame byte: DealData writes it first, and DownLoadSn_Api treats any frame not
	 * starting with it as a handshake byte.
	 */
	private static final int STX = 0x02;

	// Frame: STX, command, length (high, low), data, LRC of command through data
	private static int DealData(int Port,byte ip,byte[] OutData,int iLen){
		// The 100-byte buffer limits iLen to 95, since a frame adds five bytes. For command 'U'
		// with the single data byte 0, the frame is 02 55 00 01 00 54, where the LRC is 0x55 ^
		// 0x00 ^ 0x01 ^ 0x00. A failed send closes the port and returns -1.
		byte[] buff = new byte[100];
		byte  lrc;
		int i,j;

	 	buff[0] = STX;
	 	buff[1] = ip;

		 j=2;
		 buff[j++] = (byte) (iLen / 256);
		 lrc = (byte) (buff[1] ^ buff[j-1]);

		 buff[j++] = (byte) (iLen % 256);
		 lrc = (byte) (lrc ^ buff[j-1]);

		 for(i=0; i< iLen; i++,j++){
			 buff[j] = OutData[i] ;
			 lrc ^= OutData[i];
		 }

		 buff[j] = lrc;
		if( Rs232Api.PortSends_Api(Port, buff,  iLen + 5) != 0){
			Rs232Api.PortClose_Api(Port);
		return -1;
	}
		return 0;
	}

	/**
	 * Like the other getters below, a RemoteException is printed and null returned, so callers
	 * must handle a null result.
	 */
	public static Bundle getSystemInform_Api(Context context)
	{
			try {
					return SdkServiceConnector.getInstance().dataService.getSystemInform();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
	}

	public static final String SYS_ANDROID_OSVERSION = "androidOsVersion";
	public static final String SYS_ANDROID_KERNELVERSION = "androidKernelVersion";
	public static final String SYS_FIRMWARE = "firmware";
	public static final String SYS_SN       = "sn";
	public static final String SYS_HARDWARE = "hardware";
	public static final String SYS_TERMTYPE = "termType";
	public static final String SYS_MANUFACTURENAME = "ManufactureName";
	public static final String SYS_IMEI     = "IMEI";
	public static final String SYS_IMSI     = "IMSI";
	public static final String SYS_ICCID    = "ICCID";
	public static final String SYS_MANUFACTURER  = "manufacturer";
	public static final String SYS_MODEL  = "model";
	public static final String SYS_BANKNAME  = "bankName";
	public static final String SYS_OTAVERSION  = "otaVersion";
	public static String getSysOTAVerison_Api() {
		String  otaVersion = null;
		try {
			otaVersion = SdkServiceConnector.getInstance().dataService.getOtaVersion();

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return otaVersion;
	}
	
	public static String getImei(Context context) {
		try {
			return SdkServiceConnector.getInstance().dataService.getImei();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String getAndroidKernelVersion() {
		String androidKernelVersion = null;
		try {
				androidKernelVersion = SdkServiceConnector.getInstance().dataService.getAndroidKernelVersion();
		
			} catch (RemoteException e) {
				e.printStackTrace();
		}
		return androidKernelVersion;
	}

	public static String getHardwareVersion() {
		String  hardwareVersion = null;
		try {
			hardwareVersion = SdkServiceConnector.getInstance().dataService.getHardwareVersion();
		
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return hardwareVersion;
	}

	public static String getFirmwareVersion() {
		String firmwareVersion = null;
		try {
				firmwareVersion = SdkServiceConnector.getInstance().dataService.getFirmwareVersion();
		
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return firmwareVersion;
	}


	/**
	 * Both serial-ID calls return the service's code, or -2 when the remote call fails, which
	 * differs from the -1 used by the file and flash calls.
	 */
	public static int getSmartPosID(byte[] sn){
			try {
				return SdkServiceConnector.getInstance().dataService.getSmartPosId(sn);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return -2;
		}
		
	public static int setSmartPosID(byte[] sn) {
		
			try {
				 return SdkServiceConnector.getInstance().dataService.setSmartPosId(sn);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return -2;
		}



		
	
	/**
	 * Beep requests go to the service and errors are only printed, so a failed beep is invisible
	 * to the caller.
	 */
	public static void Beep_Api(int beepTimes) {
		try {
			SdkServiceConnector.getInstance().dataService.beep(beepTimes);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static void Beef_Api(int hz,int time){
		try {
			SdkServiceConnector.getInstance().dataService.beepWithFrequency(hz, time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void stopBeep_api(){
		try {
			SdkServiceConnector.getInstance().dataService.stopBeep();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


	// the service's answer is not passed on; always returns null
	public static String getMachineType_Api(){
		try {
			SdkServiceConnector.getInstance().dataService.getMachineType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	public static String ReadPosSn(){
		
			try {
				return SdkServiceConnector.getInstance().dataService.readPosSn();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
		}

	public static final String BASE_BOARD_ACTION = "com.melmerio.system.base.state";
	public static final String APKINSTALL_RESULT_ACTION = "com.melmerio.system.apkinstall.result";
		
	public static void SetBaseBroadcast_Api(boolean enable) {
		try {
			SdkServiceConnector.getInstance().dataService.setBaseBroadcast(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static final String HARD_GPRS = "gprs";
	public static final String HARD_IC = "ic";
	public static final String HARD_MAG = "mag";
	public static final String HARD_PRINTER = "printer";
	public static final String HARD_PICC = "picc";
	public static final String HARD_BTH = "bth";
	public static final String HARD_WIFI = "wifi";
	public static final String HARD_BEEP = "beep";
	public static final String HARD_LOCATION = "location";
	public static final String HARD_GM = "gm";
	public static final String HARD_LAN = "lan";
	public static final String HARD_MODEM = "modem";
	public static final String HARD_LED = "led";
	public static final String HARD_WCDMA = "wcdma";
	public static final String HARD_CDMA = "cdma";

	/**
	 * Returns the service's answer, or 1 when the call fails.
	 */
	public static int IsHandleOnBase_Api() {
		try {
			return SdkServiceConnector.getInstance().dataService.isHandleOnBase();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;
	}


	public interface IAppInstallResult {
		void onInstallFinished(String packageName, int returnCode, String msg);
	}

	/**
	 * Starts an install through the service and returns before it finishes. The service later
	 * reports through the Stub, which forwards to result only when one was given.
	 */
	public static void silentInstallApk_Api(String path, final String pkgName, final IAppInstallResult result) {

			try {
				SdkServiceConnector.getInstance().dataService.silentInstallApk(path, pkgName, new ApkInstallResultCallback.Stub() {

						@Override
						public void onInstallFinished(String packageName, int returnCode, String msg)
								throws RemoteException {
							if(result!=null) {
								result.onInstallFinished(packageName, returnCode, msg);
							}
						}
					});
			} catch (RemoteException e) {
				e.printStackTrace();
			}

	}


	public interface IAppUninstallResult {
		void onUnInstallFinished(String packageName, int returnCode, String msg);
	}

	/**
	 * The result passed on names the requested pkgName, not the packageName the service reports.
	 */
	public static void silentUnInstallApk_Api(final String pkgName, final IAppUninstallResult result) {

			try {
				SdkServiceConnector.getInstance().dataService.silentUninstallApk(pkgName,
						new ApkUninstallResultListener.Stub() {

							@Override
							public void onDeleteFinished(String packageName, int returnCode, String msg)
									throws RemoteException {
								if (result != null) {
									result.onUnInstallFinished(pkgName, returnCode, msg);
								}
							}
						});
			} catch (RemoteException e) {
				e.printStackTrace();
			}

	}


	/**
	 * Passes a null listener, so no completion is reported.
	 */
	public static void silentUnInstallApk_Api(String pkgName) {

			try {
				SdkServiceConnector.getInstance().dataService.silentUninstallApk(pkgName,null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

	}
	

	public static Bundle  getModuleSupport_Api(Context context){
			try {
					return SdkServiceConnector.getInstance().dataService.getModuleSupport();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
	}


		public static String getCSN()
		{
				try {
						return SdkServiceConnector.getInstance().dataService.getCsn();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return null;

		}
	/**
	 * Defaults to MODULE_NOT_SUPPORT, so a failed remote call reads as an unsupported module
	 * rather than as an error status.
	 */
	public static int CheckModuleStatue_Api(int value) {
		int module_status = MODULE_NOT_SUPPORT;
		try {
				module_status=SdkServiceConnector.getInstance().dataService.checkModuleStatus(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return module_status;
	}

	public static String getRootCertName_Api(){
			String rootCertName = null;
			try {
				rootCertName = SdkServiceConnector.getInstance().dataService.getRootCertName();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return rootCertName;
	}
	
	
	public static String getRootCertVersion_Api(){
			String rootCertver = null;
			try {
				rootCertver = SdkServiceConnector.getInstance().dataService.getRootCertVersion();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return rootCertver;
	}

	/**
	 * Returns the service's flag, or false when the call fails.
	 */
	public static boolean setSystemFunction(Bundle funcBundle)
	{
			try {
					return SdkServiceConnector.getInstance().dataService.setSystemFunction(funcBundle);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return false;

	}

	public static Intent getSysHWMaintainIntent()
	{
	
			try {
					return SdkServiceConnector.getInstance().dataService.getHwMaintainIntent();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
	}


	public static Intent getSysgHWDetectionIntent()
	{
			try {
					return SdkServiceConnector.getInstance().dataService.getHwDetectionIntent();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
	}

	/**
	 * Returns the service's immediate code, or 1 if the call throws. The later callback runs only
	 * when systemOper is non-null, and it forwards res with the filePaths given here rather than
	 * the string the service sends.
	 */
	public static int updateSystem_Api(Context context, final String filePaths, final AndroidUpdateListener systemOper){
		int iResult = 0;
		try {
			
				iResult=SdkServiceConnector.getInstance().dataService.updateSystem(filePaths,new SystemUpdateService.Stub() {
					@Override
					public void updateAndroidResult(String s, int res) throws RemoteException {
						if (systemOper != null)
							systemOper.updateAndroidResult(filePaths, res);
					}
				});
				
		} catch (RemoteException e) {
			e.printStackTrace();
			return 1;
		}
		return iResult;
	}

	public static int ReadAppInfo_Api(int flag, byte[] data) {
		return 1;
	}

	public static int RunApp_Api(int flag){
		return 1;
	}

	/**
	 * NV RAM reads and writes return the service's result, or -1 when the remote call fails.
	 */
	public static  int readNvRamFile_Api(int offset, byte[] readRamData,
			int readLen){
		
		try {
			return SdkServiceConnector.getInstance().dataService.readNvRamFile(offset, readRamData, readLen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static  int writeNvRamFile_Api(int offset, byte[] writeRamData, int writeLen){
	
		try {
				return SdkServiceConnector.getInstance().dataService.writeNvRamFile(offset, writeRamData, writeLen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	
	}
	
}
