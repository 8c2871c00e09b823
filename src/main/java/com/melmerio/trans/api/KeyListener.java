/*
 * Bridges keyboard callbacks to KeyApi: typed or entered text is kept in KEYVALUE for getKeyValue,
 * while onCancel and onEnter post codes 123 and 125 for KeyApi's wait loops.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ResultCode;

import android.view.View;

public class KeyListener implements ResultCode{
    public String KEYVALUE = "";//按键值
    
    public void KeyListener(){
    	KEYVALUE ="";
    }

    public void onKeyBoardClick(View v,String pszKey)
    {
    	KEYVALUE = pszKey;
    }
    
    public String getKeyValue()
    {
    	return KEYVALUE;
    }
    
    public void onCancel()
    {
    	KeyApi.SetKey_Api(123);
    }
    
    public void onKeyClick(int nKey)
    {
    	
    }
    
    public void onEnter(String pszData)
    {
    	// Stored before 125 is posted, so a woken waiter can read it.
    	KEYVALUE = pszData;
    	KeyApi.SetKey_Api(125);
    }
    

}
