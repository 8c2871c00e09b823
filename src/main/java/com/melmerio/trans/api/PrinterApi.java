/*
 * Forwards printer requests to the logService of the SdkServiceConnector singleton, and outside
 * the font copy does little local work. Each call catches the service's RemoteException, prints
 * its trace, and falls back to a fixed value. That value is 1 for most int methods, 0 for
 * GetLang_Api and -1 for the text-size, paper-feed, end and query methods. Void methods simply
 * drop the failure, so callers cannot tell a failed remote call from one that ran. PrnFontSet_Api
 * with an AssetManager first copies a font from the app assets to external storage and then names
 * that file to the service.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteUtils2;
import ixrarex.payment.SdkServiceConnector;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrinterApi {
	
	public static final int LANG_CH = 0;
	public static final int LANG_PERSIAN = 1;
	public static final int LANG_ENGLISH = 2;
	public static final int LANG_FRENCH = 3;
	public static final int LANG_RUSSIAN = 4;
	public static final int LANG_SPANISH = 5;
	public static final int LANG_PORTUGUESE = 6;
	public static final int ENCODING_UTF8 = 3;
	public static final int ENCODING_GBK = 4;
	public static StringBuffer strSb = new StringBuffer();
	
	public static void setContext(Context context) {
	}

	/**
	 * Only Encode 3 and 4 change the static ByteUtils2.defaultCharset (UTF-8 and GBK). Any other
	 * value leaves it as it was but is still passed to the service with LangSel.
	 */
	public static void SetLang_Api(int LangSel, int Encode) {
		if (3 == Encode) {
			ByteUtils2.defaultCharset = "UTF-8";
		} else if (4 == Encode) {
			ByteUtils2.defaultCharset = "GBK";
		}
		try {
			SdkServiceConnector.getInstance().logService.setLang(LangSel, Encode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static int GetPrintState() {
		try {
			return SdkServiceConnector.getInstance().logService.getPrintState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// 1 is returned only when the remote call throws, so it cannot be told apart from a state
		// of 1 reported by the service.
		return 1;
	}

	public static int PrnCheckPrnData_Api() {
		try {
			return SdkServiceConnector.getInstance().logService.checkPrintData();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;	
	}

	public static void PrnClrBuff_Api() {
		try {
			SdkServiceConnector.getInstance().logService.clearBuffer();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void PrnClose_Api() {
		try {
			SdkServiceConnector.getInstance().logService.close();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static int PrnStep_Api(int nStep) {
		try {
			return SdkServiceConnector.getInstance().logService.step(nStep);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;	
	}

	public static void PrnCut_Api() {
		try {		
			SdkServiceConnector.getInstance().logService.cut();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static int PrnLogo_Api(Bitmap nBitmap) {
		try {
			return SdkServiceConnector.getInstance().logService.printLogo(nBitmap);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;	
	}

	public static int GetLang_Api() {
		try {
			return SdkServiceConnector.getInstance().logService.getLang();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Falls back to 0 rather than 1, which equals LANG_CH.
		return 0;	
	}

	
	public static int PrnLogo_Api(byte[] Bitmap,int Mode) {
		try {
			return SdkServiceConnector.getInstance().logService.printLogoData(Bitmap, Mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;	
	}

	/**
	 * Name and context are not used; the service's open() takes no arguments.
	 */
	public static int PrnOpen_Api(String Name,Context context) {
		try {
			return SdkServiceConnector.getInstance().logService.open();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;	
	}

	public static int PrnSetFont_Api(int ZhCode, int EnCode) {

		try {	
			return SdkServiceConnector.getInstance().logService.setFont(ZhCode, EnCode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return 1;
	}

	public static void PrnFontSet_Api(int headerZhCode, int headerEnCode,
			int footerZhCode) {

		try {		
			SdkServiceConnector.getInstance().logService.fontSet(headerZhCode, headerEnCode, footerZhCode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes an asset path and returns nothing; a failure only prints a trace. For example,
	 * "/fonts/a.ttf" opens asset "fonts/a.ttf" and writes "/sdcard/fonts/a.ttf". An empty fontName
	 * makes charAt(0) throw StringIndexOutOfBoundsException, which the IOException handler does
	 * not catch.
	 */
	public static void PrnFontSet_Api(AssetManager assetMgr, String fontName) {

		InputStream is = null;
		OutputStream os = null;

		try {
			
			// AssetManager paths are relative, so a leading slash is dropped before open.
			if(fontName.charAt(0) == '/'){
				fontName = fontName.substring(1,fontName.length());
			}

			int pos = fontName.lastIndexOf("/");

			String fn = "";

			// Only the last path segment names the copy, so assets with the same file name in
			// different folders share one target file.
			if (pos > 0) {
				fn = fontName.substring(pos + 1, fontName.length());
			} else {
				fn = fontName;
			}
			
			File file = new File("/sdcard/fonts/");
			
			if (!file.exists()) {
				// mkdir creates only the last directory level and its result is not checked. A
				// missing /sdcard makes createNewFile below throw IOException.
				file.mkdir();
			}

			fn = "/sdcard/fonts/" + fn;
			
			file = new File(fn);
			
			 // Copy the font out of the assets only when it is not there yet
			 if(!file.exists()) {
				 file.createNewFile();
				 try {
				 os = new FileOutputStream(file);
			
				 is = assetMgr.open(fontName);
				 int count = 0;
				 byte[] buffer = new byte[1024];
				 while((count = is.read(buffer)) != -1){
						os.write(buffer, 0, count);
				 }
				 } catch (IOException e) {
					 // Removes the partial copy so a later call does not take it as complete. The
					 // rethrow skips setFontName_Api and lands in the outer handler.
					 file.delete();
					 throw e;
				 }
			  }
								
			// The service gets the absolute path of the copied file, not the asset name.
			setFontName_Api(fn);
							
		} catch (IOException e) {
			e.printStackTrace();	
		} finally {
			if(null != is){
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(null != os){
				try {
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	
	public static void PrnHTSet_Api(boolean HT) {
	}
	
	public static void PrnHTSet_Api(int nPdx) {
		try {
			SdkServiceConnector.getInstance().logService.htSet( nPdx );
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void PrnLeftIndSet_Api(short Val) {
		try {
			SdkServiceConnector.getInstance().logService.setLeftIndent(Val);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void PrnLessen_Api(boolean Lose) {
	}

	public static void PrnLineSpaceSet_Api(short Val,int nUnit) {
		try {
			SdkServiceConnector.getInstance().logService.setLineSpace(Val, nUnit);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void PrnSpeedSet_Api(int speed) {
		try {
			SdkServiceConnector.getInstance().logService.setSpeed(speed);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
	}
	
	public static int PrnSetGray_Api(int nLev) {
		try {
			return SdkServiceConnector.getInstance().logService.setGrayLevel(nLev);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
		return 1;
	}

	public static int PrnStart_Api() {
		// The initial 0 is never returned: the result is either the service's value or 1 after a
		// RemoteException.
		int ret = 0;
		try {
			ret = SdkServiceConnector.getInstance().logService.start();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
		return 1;
	}

	/**
	 * context is not used; this behaves like the no-argument PrnStatus_Api.
	 */
	public static int PrnStatus_Api(Context context) {
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().logService.getStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int PrnStatus_Api() {
		int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().logService.getStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int PrnStr_Api(String Str) {
		try {
			return SdkServiceConnector.getInstance().logService.printString(Str);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;
	}
	
	public static int PrnStr_Api(byte[] szStr) {
		// The bytes are decoded by ByteUtils2.decodeString and printed through the String
		// overload, so the fallback is again 1.
		return PrnStr_Api(ByteUtils2.decodeString(szStr));
	}
	
	public static void PrnZoom_Api(boolean Lose) {
	}


	public static int printSetTextSize_Api(int size) {
		// Unlike most int methods here, a RemoteException yields -1.
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().logService.setTextSize(size);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int printGetTextSize_Api() {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().logService.getTextSize();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Set bold or normal print style
	 */
	public static void printSetBlodText_Api(boolean bold) {
		try {
			SdkServiceConnector.getInstance().logService.setBoldText(bold);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printSetItalic_Api(float italic) {
		try {
			SdkServiceConnector.getInstance().logService.setItalic(italic);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printSetLineThrough_Api(boolean lineThrough) {
		try {
			SdkServiceConnector.getInstance().logService.setLineThrough(lineThrough);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Set the print shade
	 */
	public static void printSetGray_Api(int gray) {
		try {
			SdkServiceConnector.getInstance().logService.setGray(gray);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void printSetAlign_Api(int align) {
		try {
			SdkServiceConnector.getInstance().logService.setAlign(align);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printAddBarCode_Api(int type, int width, int height, String text) {
		try {
			// Calls the same service method as the next overload, with the bar text hidden.
			SdkServiceConnector.getInstance().logService.addBarCode(type, width, height, false, text);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printAddBarCode_Api(int type, int width, int height, boolean showBarText, String text) {
		try {
			SdkServiceConnector.getInstance().logService.addBarCode(type, width, height, showBarText, text);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printAddBarCode_Api(int type, int width, int height, boolean showBarText, String text, String format) {
		try {
			SdkServiceConnector.getInstance().logService.addBarCodeWithFormat(type, width, height, showBarText, text, format);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static int printPaperFeed_Api(int distance) {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().logService.paperFeed(distance);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static void printFeedLine_Api(int line) {
		try {
			SdkServiceConnector.getInstance().logService.feedLine(line);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static int printEnd_Api() {
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().logService.printEnd();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static int setFontName_Api(String fontName) {
		try {
			return SdkServiceConnector.getInstance().logService.setFontName(fontName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}
	
	public static int printQueryStatus_Api(){
		int ret = -1;
		try {
			ret = SdkServiceConnector.getInstance().logService.queryStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	
	public static void printAddText_Api(int X, int Y, String text)  {
		try {
			SdkServiceConnector.getInstance().logService.addText(X, Y, text);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printAddImage_Api(int X, int Y, int len, byte[] buffer) {
		try {
			SdkServiceConnector.getInstance().logService.addImage(X, Y, len, buffer);	
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void printAddQrCode_Api(int X, int Y, String str) {
		try {
			SdkServiceConnector.getInstance().logService.addQrCode(X, Y, str);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Works with printAddText_Api, printAddImage_Api and printAddQrCode_Api, which take X and Y
	 * positions and are sent ahead of this call.
	 */
	public static void printStartPrint_Api() {
		try {
			SdkServiceConnector.getInstance().logService.startPrint();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
