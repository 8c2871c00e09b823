/*
 * Keeps an in-memory model of the screen as a Vector of BodyTextProperty entries in
 * AppContext.BODYTEXTLIST and pushes that whole list to AppContext.EventCall, which LcdInit sets
 * from an Activity. Each Draw, Show and ScrDisp method fills one entry, appends it and calls
 * setItems with the full list. ScrCls_Api replaces the list and ScrClrLine_Api drops the rows in a
 * range. delRepeatRow keeps text rows and text fields from stacking when a row is redrawn. The LED
 * methods instead call the remote network service and return a fixed fallback when the call
 * throws.
 */
package com.melmerio.trans.api;

import ixrarex.payment.EmptyHolder5;
import ixrarex.payment.ByteUtils2;
import ixrarex.payment.SdkServiceConnector;
import ixrarex.payment.TextList;

import android.app.Activity;
import android.os.RemoteException;

import com.melmerio.trans.api.body.BodyTextProperty;
import com.melmerio.trans.api.constants.Config;
import com.melmerio.trans.api.constants.LcdApiConstants;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class LcdApi {
	private static final int LED_RED = 0x01;
	private static final int LED_BLUE = 0x02;
	private static final int LED_GREEN = 0x03;
	private static final int LED_YELLOW = 0x04;
	private static final int LED_DEV_IS_OCCUPIED = -0x6F;
	private static final int LED_ALREADY_OPENED =	-0x70;
	private static final int LED_DEV_ERROR =		-0x71;
	private static final int LED_DEV_NOT_OPEN =		-0x72;
	
	 private static boolean LED_ISLIGHT = false;
	 private static int LED_OPENFlAG;
	
	 /**
	  * Returns the remote network service's result for ledLightOff; a RemoteException is printed
	  * and 1 is returned, so a 1 can come from the service or from a failed call.
	  */
	 public static int LedLightOff_Api(int LedNo){
		 int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().networkService.ledLightOff(LedNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		 return ret;
	 }
	 
	 /**
	  * Same pattern as LedLightOff_Api: the service result, or 1 when the remote call throws.
	  */
	 public static int LedLightOn_Api(int LedNo){
		 int ret = 1;
		try {
			ret =  SdkServiceConnector.getInstance().networkService.ledLightOn(LedNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		 return ret;
	 }
	 
	 /**
	  * Passes the LED number and operation code through unchanged and returns the service's
	  * result, or 1 on RemoteException.
	  */
	 public static  int LedOper_Api(int LedNo, int OpAct){
		 int ret = 1;
		try {
			ret = SdkServiceConnector.getInstance().networkService.ledOper(LedNo, OpAct);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		 return ret;
	 }
	 
	 /**
	  * Returns false both when the service reports false and when the remote call throws, so false
	  * alone does not show the LED state.
	  */
	 public static  boolean Led_GetStatus_Api(int LedNo){
		 boolean ret = false;
		try {
			ret = SdkServiceConnector.getInstance().networkService.ledGetStatus(LedNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		 return ret;
	 }
	 
	/**
	 * Adds a button entry; unlike ScrDisp_Api and DrawRect_Api it does not remove an earlier entry
	 * on the same row, so repeated calls add more buttons.
	 */
	public static void DrawButton_Api(int Row, int Col, String Text, int Len, int Atr){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(Row);
		bdp.setCol(Col);
		bdp.setStr(Text);
		bdp.setStyle(Config.STYLE_BUTTON);
		bdp.setAtr(Atr);
		// The length is kept as text in the default-value field, e.g. Len 8 is stored as "8".
		bdp.setDefaultVal(Len + "");
		// Stamps the entry with the current shared value from TextBoxSameRandom_Api, so entries
		// added between two calls to it carry the same value.
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		// Appending and then passing the whole list to setItems is the refresh step of the Draw
		// and Show methods; BODYTEXTLIST and EventCall must already be set (ScrCls_Api, LcdInit)
		// or these lines throw NullPointerException.
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	
	/**
	 * Reuses the row, column and attribute fields to carry the progress values, e.g. 30 of 100 at
	 * width 200 is stored as row 30, col 100, atr 200.
	 */
	public static void DrawProgressBar_Api(int currentVal, int totalVal, int width, int Orientation){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(currentVal);
		bdp.setCol(totalVal);
		bdp.setAtr(width);
		bdp.setStyle(Config.STYLE_PROGRESSBAR);
		bdp.setOrientation(Orientation);
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	
	/**
	 * Builds one EmptyHolder5 per item, pairing each title with the style at the same index, and
	 * stores the list on a single radio-button entry.
	 */
	public static void DrawRadioButton_Api(int Row, int Col, int xSize,int	ySize, String[] Items,int[] ItemStyles,int ItemNum,int ItemSel,int Type){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(Row);
		bdp.setOrientation(Type);
		bdp.setCol(Col);
		bdp.setStyle(Config.STYLE_RADIOBUTTON);
		bdp.setWidth(xSize);
		bdp.setHeight(ySize);
		
		ArrayList<EmptyHolder5> l = new ArrayList<EmptyHolder5>();
		// The loop runs to Items.length, not ItemNum, so ItemStyles needs at least as many
		// elements as Items or indexing throws ArrayIndexOutOfBoundsException.
		for(int i = 0; i < Items.length; i++){
			EmptyHolder5 e = new EmptyHolder5();
			String Title = Items[i];
			int style = ItemStyles[i];
			e.title = Title;
			e.style = style;
			l.add(e);
		}
		
		bdp.setList(l);
		// The selected index goes into isCheck and the item count into atr; neither is checked
		// against the list size here.
		bdp.setIsCheck(ItemSel);
		bdp.setAtr(ItemNum);
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	
	public static void DrawRect_Api(int Row, int Col, int Height, int Width, int MaxLen, int MinLen, int TextStyle, int Atr, String Text, boolean IsRevert){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(Row);
		bdp.setCol(Col);
		bdp.setStyle(Config.STYLE_TEXTFIELD);
		// Callers pass the width third and the height fourth (InputApi), so the names are swapped.
		bdp.setWidth(Height);
		bdp.setHeight(Width);
		bdp.setMaxlen(MaxLen);
		bdp.setMinlen(MinLen);
		bdp.setTextStyle(TextStyle);
		bdp.setAtr(Atr);
		bdp.setStr(Text);
		bdp.setLinesFlag(IsRevert);
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		// Removes the first text field already on this row before appending, so redrawing a row
		// replaces its field; entries of other styles on that row stay.
		delRepeatRow(Row, Config.STYLE_TEXTFIELD);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	
	/**
	 * Same as the overload above but never sets the text, so the field keeps whatever
	 * BodyTextProperty holds by default.
	 */
	public static void DrawRect_Api(int Row, int Col, int Height, int Width, int MaxLen, int MinLen, int TextStyle, int Atr, boolean IsRevert){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(Row);
		bdp.setCol(Col);
		bdp.setStyle(Config.STYLE_TEXTFIELD);
		bdp.setWidth(Height);
		bdp.setHeight(Width);
		bdp.setMaxlen(MaxLen);
		bdp.setMinlen(MinLen);
		bdp.setTextStyle(TextStyle);
		bdp.setAtr(Atr);
		bdp.setLinesFlag(IsRevert);
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		delRepeatRow(Row, Config.STYLE_TEXTFIELD);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	
	
	/**
	 * Builds the item list exactly as DrawRadioButton_Api does, with the same length rule for
	 * ItemStyles, but marks the entry as a spinner.
	 */
	public static void DrawSpinner_Api(int Row, int Col, int xSize,int	ySize, String[] Items,int[] ItemStyles,int ItemNum,int ItemSel,int Type){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(Row);
		bdp.setOrientation(Type);
		bdp.setCol(Col);
		bdp.setStyle(Config.STYLE_SPINNER);
		bdp.setWidth(xSize);
		bdp.setHeight(ySize);
		
		ArrayList<EmptyHolder5> l = new ArrayList<EmptyHolder5>();
		for(int i = 0; i < Items.length; i++){
			EmptyHolder5 e = new EmptyHolder5();
			String Title = Items[i];
			int style = ItemStyles[i];
			e.title = Title;
			e.style = style;
			l.add(e);
		}
		
		bdp.setList(l);
		bdp.setIsCheck(ItemSel);
		bdp.setAtr(ItemNum);
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	
	/**
	 * These metric and line queries return 0 for any input.
	 */
	public static int GetCurFontWidth(){
		return 0;
	}
	public static int GetLineEx(byte[] aasSrcStrLine, int aucOldCode, byte[] ppucCode, int ausNewCode){
		return 0;
	}
	public static int GetMaxCharShowInLine(){
		return 0;
	}
	public static int GetRowHeight(){
		return 0;
	}
	/**
	 * The cast throws ClassCastException unless the Activity is a TextList; it must run before any
	 * method that calls EventCall.setItems.
	 */
	public static void LcdInit(Activity obj){
		AppContext.EventCall = (TextList)obj;
	}
	public static void ScrBackLight_Api(int ausLightLevel){
		
	}
	public static void ScrBrush_Api(){
		
	}
	public static void ScrClrLineRam_Api(int ausStartLine, int ausEndLine){
		
	}
	/**
	 * Clears the cached TEMPSTR, then removes every entry whose row lies in the inclusive range,
	 * e.g. range 2..3 turns rows [1,2,3,4] into [1,4]; a null list returns without a refresh.
	 */
	public static void ScrClrLine_Api(int ausStartLine, int ausEndLine){
		AppContext.TEMPSTR = "";
		if(AppContext.BODYTEXTLIST == null) return;
		for(int i = 0; i < AppContext.BODYTEXTLIST.size(); i++){
			BodyTextProperty bdp = (BodyTextProperty) AppContext.BODYTEXTLIST.get(i);
			if(bdp.getRow() >= ausStartLine && bdp.getRow() <= ausEndLine){
				AppContext.BODYTEXTLIST.removeElementAt(i);
				// Steps back after a removal because the next element shifts into index i and
				// would otherwise be skipped.
				i--;
			}
		}
		
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	public static void ScrClsRam_Api(){
		
	}
	/**
	 * Replaces the list with a new empty Vector instead of clearing it, which also makes it
	 * non-null for the Draw methods that follow.
	 */
	public static void ScrCls_Api(){
		AppContext.TEMPSTR = "";
		AppContext.BODYTEXTLIST = new Vector<>();
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	public static void ScrDispRam_Api(int ausRow, int ausCol, String pBuf, int ausLineAttr){
		
	}
	public static void ScrDispRam_Api(int ausRow, int ausCol, byte[] pBuf, int ausLineAttr){
		
	}
	/**
	 * Adds a text line; delRepeatRow with STYLE_TEXT makes a second call on the same row replace
	 * the first text entry.
	 */
	public static void ScrDisp_Api(int ausRow, int ausCol, String pBuf, int ausLineAttr){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(ausRow);
		bdp.setCol(ausCol);
		bdp.setStr(pBuf);
		bdp.setStyle(Config.STYLE_TEXT);
		bdp.setAtr(ausLineAttr);
		bdp.setRandom(LcdApiConstants.SAMEPAGETEXTBOX);
		
		delRepeatRow(ausRow, Config.STYLE_TEXT);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	/**
	 * Decodes the bytes and trims surrounding whitespace before storing them; unlike the String
	 * overload it does not stamp the entry with SAMEPAGETEXTBOX.
	 */
	public static void ScrDisp_Api(int ausRow, int ausCol, byte[] pBuf, int ausLineAttr){
		String str = ByteUtils2.decodeString(pBuf).trim();
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(ausRow);
		bdp.setCol(ausCol);
		bdp.setStr(str);
		bdp.setStyle(Config.STYLE_TEXT);
		bdp.setAtr(ausLineAttr);
		delRepeatRow(ausRow, Config.STYLE_TEXT);
		AppContext.BODYTEXTLIST.addElement(bdp);
	    AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	public static void ScrDrLogoxyRam_Api(int ausXStart, int ausXEnd, int ausYStart, int ausYEnd, byte[] ppbLogo){
		
	}
	public static void ScrDrLogoxy_Api(int ausXStart, int ausXEnd, int ausYStart, int ausYEnd, byte[] ppbLogo){
		
	}
	public static void ScrDrawLineRam_Api(int aiXBegin, int aiDXEnd, int aiYBegin,int aiDYEnd, int aiDStyle){
		
	}
	/**
	 * Reorders the arguments into the begin-x, end-x, begin-y, end-y order of ScrDrawLineRam_Api
	 * and then calls ScrBrush_Api.
	 */
	public static void ScrDrawLine_Api(short iXBegin, short iYBegin, short iXEnd,short iYEnd, short iStyle){
		ScrDrawLineRam_Api(iXBegin, iXEnd, iYBegin, iYEnd, iStyle);
		ScrBrush_Api();
	}
	public static void ScrFontSet_Api(int ausFontType){
		
	}
	public static void ScrGray_Api(int aiGray){
		
	}
	public static void ScrPlotRam_Api(int ausX, int ausY, int ausValue){
		
	}

	public static void ScrPlot_Api(int ausX, int ausY, int ausValue){
		
	}
	// Adds a password input row that uses the given key listener.
	public static void ShowPassWd(int row, int col, KeyListener obj, String defaultStr){
		BodyTextProperty bdp = new BodyTextProperty();
		bdp.setRow(row);
		bdp.setCol(col);
		bdp.setStr(defaultStr);
		bdp.setStyle(Config.STYLE_PASSWD);
		bdp.setObj(obj);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	/**
	 * Stores the decoded, trimmed token as an image entry, with the x start in the row field, the
	 * x end in the column field and the token length in atr; no earlier entry is removed.
	 */
	public static void ShowQrCode_Api(int ausXStart, int ausXEnd, byte[] pbtTokenInfo, int aiTokenLen){
		String str = ByteUtils2.decodeString(pbtTokenInfo).trim();
		BodyTextProperty bdp =	new BodyTextProperty();
		bdp.setRow(ausXStart);
		bdp.setCol(ausXEnd);
		bdp.setStr(str);
		bdp.setStyle(Config.STYLE_IMAGE);
		bdp.setAtr(aiTokenLen);
		AppContext.BODYTEXTLIST.addElement(bdp);
		AppContext.EventCall.setItems(AppContext.BODYTEXTLIST);
	}
	/**
	 * Draws a new random int into the shared static; later calls that use setRandom copy it into
	 * their entries until this is called again.
	 */
	public static void TextBoxSameRandom_Api(){
		LcdApiConstants.SAMEPAGETEXTBOX = new Random().nextInt();
	}
	
	public static void DispTitleLib(String title){
		
	}
	
	/**
	 * Removes only the first entry that matches both row and style, and does nothing when the list
	 * is null.
	 */
	public static void delRepeatRow(int row, int style){
		if(AppContext.BODYTEXTLIST != null){
			for (int i = 0; i < AppContext.BODYTEXTLIST.size(); i++) {
				BodyTextProperty headerProperties = (BodyTextProperty)AppContext.BODYTEXTLIST.get(i);
				if(headerProperties.getRow() == row && headerProperties.getStyle() == style){
					// Stopping after one removal relies on every add for this row and style having
					// called this method first, so at most one match exists.
					AppContext.BODYTEXTLIST.remove(i);
					break;
				}
			}
		}else {
			return;
		}
		
	}
}
