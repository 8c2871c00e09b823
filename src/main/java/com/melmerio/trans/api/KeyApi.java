/*
 * Holds one pending key code in a static volatile field that SetKey_Api writes and GetKey_Api
 * consumes, clearing it once a non-zero code is returned. Each wait method first flushes any stale
 * key, then polls every 20 ms; the timed waits measure nTimeOut seconds with SystemApi's timer and
 * return -2 on timeout. Code 123 is cancel and 125 is enter, matching what KeyListener posts.
 */
package com.melmerio.trans.api;

// 按键特别处理

public class KeyApi {
	
	public static volatile int KEYCODE;//按键值	
	
	
	/**
	 * Reads and clears under the class lock, which SetKey_Api also takes, so a key set between the
	 * two steps is not lost.
	 */
	public static synchronized int GetKey_Api()//获取按键
	{
		int keycode = KEYCODE;
		if(keycode !=0)
		{
			KBFlush_Api();
		}
		return keycode;
	}
	
	public static void KBFlush_Api()//清除按键缓冲
	{
		KEYCODE = 0;
	}	
		
	
	public static synchronized void SetKey_Api(int keycode)//设置按键
	{
		KEYCODE = keycode;
	}
	
	public static void TipAndWaitEx_Api(String pchInfo){
		LcdApi.ScrDisp_Api(0,0, pchInfo, 0);
		WaitAnyKey_Api(10);
	}
	
	public static int WaitAnyKey_Api(int nTimeOut)//超时的设定为秒
	{
		int nStatus;
		int nCurTime = SystemApi.TimerSet_Api();
		KBFlush_Api();
		while(true){
			nStatus = GetKey_Api();
			if(nStatus != 0){
				return nStatus;
			}
			if(SystemApi.TimerCheck_Api(nCurTime,nTimeOut*1000) == 1){
				return -2;//超时
			}
			sleep();
		}
	}
	
	/**
	 * Other keys are consumed and dropped, and unlike WaitKey_Api(int) they do not restart the
	 * timer.
	 */
	public static int WaitEnterAndEscKey_Api(int nTimeOut)
	{
		int nStatus;
		int nCurTime = SystemApi.TimerSet_Api();
		KBFlush_Api();
		while(true){
			nStatus = GetKey_Api();
			if(nStatus == 123 || nStatus == 125){//取消键或确认键
				return nStatus;
			}
			if(SystemApi.TimerCheck_Api(nCurTime,nTimeOut*1000) == 1){
				return -2;//超时
			}
			sleep();
		}
	}
	
	public static int WaitKey_Api() {
		KBFlush_Api();
		while(true){
			int key = GetKey_Api();
			if(key!=0)
			{
				return key;
			}
			sleep();
		}
	}
	
	/**
	 * Returns only 123 or 125; any other key restarts the timeout, so -2 comes only after nTimeOut
	 * seconds with no key at all.
	 */
	public static int WaitKey_Api(int nTimeOut)//超时的设定为秒
	{
		int key;
		int nCurTime = SystemApi.TimerSet_Api();
		KBFlush_Api();
		while(true){
			key = GetKey_Api();
			if(key == 123||key == 125){//取消键或确认键
				return key;	
			}
			if(SystemApi.TimerCheck_Api(nCurTime,nTimeOut*1000) == 1){
				return -2;//超时
			}
			if(key != 0){//有其他按键时重新计时
				nCurTime = SystemApi.TimerSet_Api();
			}
			sleep();
		}
	}
	
	/**
	 * Translates a key character through a fixed table; characters not listed pass through as
	 * their own code.
	 */
	private static int KeyValueSwitch(char aByKey){
		int b=0;
		switch (aByKey) {
		case 8:
			b=27;
			break;
		case 11:
			b=5;
			break;
		case 20:
			b=20;
			break;
		case 21:
			b=24;
			break;
		case 28:
			b=13;
			break;
		case '*':
			b=42;
			break;
		case ':':
			b=35;
			break;
		case '<':
			b=6;
			break;
		case'g':
			b=10;
			break;
		case'l':
			b=11;
			break;
		case 'q':
			b=2;
			break;
		case 'u':
			b=8;
			break;
		case 'w':
			b=12;
			break;
		case 'y':
			b=3;
			break;
		case (char)129:
			b=16;
			break;
		case (char)137:
			b=1;
			break;
		case (char)138:
			b=9;
			break;
		case (char)0x8b:
			b=21;
			break;
		case (char)0x8d:
			b=25;
			break;
		case (char)143:
			b=4;
			break;
		case (char)230:
			b=7;
			break;
		case (char)232:
			b=13;
			break;
		default:
			b=aByKey;
			break;
		}
		return b;
	}
	
	/**
	 * Shared 20 ms poll interval; an interrupt is printed and the calling loop keeps polling.
	 */
	private static void sleep(){
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
