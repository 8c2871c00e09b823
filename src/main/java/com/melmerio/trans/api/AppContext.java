/*
 * Holds process-wide mutable static state: a Context, page title, menu names and icons, status
 * strings, a text list, a key code and a scratch string, with no synchronization.
 */
package com.melmerio.trans.api;

import ixrarex.payment.TextList;

import android.content.Context;

import java.util.Vector;

public class AppContext {
	
	public static Context Context = null;
	
	public static Vector BODYTEXTLIST = new Vector();
	
	/** 标题内容*/
	public static String PAGETITLE;
	/** 键盘状态*/
	public static String PAGESTATUSLIST = "";
	/** LCD状态*/
	public static String LCDCONTENTLIST = "";
	/** 菜单名列表*/
	public static String[] PAGEMENU;
	/**菜单图标*/
	public static int[] PAGEMENUICON;
	public static TextList EventCall = null ;
	/** 键码*/
	public static int KEYCODE = 0;
    public static String TEMPSTR = "";
}
