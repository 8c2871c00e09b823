/*
 * Runs scans through a remote scan service. ScanOpen_Api saves the caller's listener, resets the
 * shared status and gives the service a single stub. The stub forwards each result to that
 * listener and records it in SCANS_DATA and SCANS_STATUS. ScanGetData_Api polls that status until
 * a callback moves it off SCANS_NORMAL, then turns it into a return code. ScanClose_Api drops the
 * listener and resets the status. All of this state is class-wide static, so every caller shares
 * it.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ScanResultListener;
import ixrarex.payment.SdkServiceConnector;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * ClassName: ScanApi Function:扫描模块类 ...
*/
public class ScanApi {

	/**
	 * Keys for the Bundle that ScanOpen_Api passes as is to the service's openScan; nothing in
	 * this class reads them.
	 */
	public static final String BDL_SCAN_TIMEOUTS = "scan_timeouts";// 识别时长（秒）
	public static final String BDL_SCAN_HEIGHT = "scan_height";// 使用自定义窗口（单位：dp）
	public static final String BDL_SCAN_WIDTH = "scan_width";
	public static final String BDL_SCAN_ONESHOT = "scan_oneshot";// 扫一次就退出
	public static final String BDL_SCAN_MODE = "scan_mode";// 识别的码模式
	public static final String BDL_SCAN_FlASH = "scan_flash";// 使用闪光灯
	public static final String BDL_SCAN_VIBRATE = "scan_vibrate";// 扫码震动
	public static final String BDL_SCAN_BUZZER = "scan_buzzer";// 扫码蜂鸣
	public static final String BDL_SCAN_TOGGLE_ON = "scan_toggle_no";// 扫码灯
	// 扫描工具类型
	public static final String BDL_SCAN_TOOLS = "scan_tools";
	public static final String BDL_SCAN_MULTTIME = "scan_multime";// 多码连扫
	public static final String BDL_SCAN_TIME_INTERVAL = "scan_time_interval";// 识别间隔
	public static final String BDL_SCAN_LAYOUT_TYPES = "scan_layout_type";// 扫码窗口布局
	public static final String BDL_SCAN_LAYOUT_TITLE = "scan_layout_title";// 扫码窗口标题

	public static final String BDL_SCAN_DIALOGTITLE = "title_text";// 替代扫码退出时弹出交易取消的提示

	public static final String TAG = "ScanApi";
	public static final String BDL_SCAN_CANINPUT = "can_input_barcode";
	public static final String BDL_SCAN_CAMERA_FORE = "scan_camera_fore";
	public static final String BDL_SCAN_LAYOUT_ESCBTN_POSIT = "scan_layout_escbtn_posit";
	public static final String BDL_SCAN_LAYOUT_ESCBTN_TEXT = "scan_layout_escbtn_text";
	public static final String BDL_SCAN_LAYOUT_SUBTEXT = "scan_subtext";

	public static final String BDL_SCAN_CUSTOM_TITLEBAR_COLOR = "scan_custom_title_bgcolor";
	public static final String BDL_SCAN_CUSTOM_WARM_COLOR = "scan_custom_warm_color";
	public static final String BDL_SCAN_CUSTOM_BTNTEXT_COLOR = "scan_custom_btntext_color";
	public static final String BDL_SCAN_CUSTOM_TITLE_COLOR = "scan_custom_title_color";
	public static final String BDL_SCAN_CUSTOM_SUM_COLOR = "scan_custom_sum_color";

	public static final String BDL_SCAN_CUSTOM_TITLE_FONT = "scan_custom_title_font";
	public static final String BDL_SCAN_CUSTOM_WARM_FONT = "scan_custom_warm_font";
	public static final String BDL_SCAN_CUSTOM_BTNTEXT_FONT = "scan_custom_btntext_font";
	public static final String BDL_SCAN_CUSTOM_SUM_FONT = "scan_custom_sum_font";

	public static final String BDL_SCAN_CUSTOM_TITLE_SIZE = "scan_custom_title_size";
	public static final String BDL_SCAN_CUSTOM_WARM_SIZE = "scan_custom_warm_size";
	public static final String BDL_SCAN_CUSTOM_BTNTEXT_SIZE = "scan_custom_btntext_size";
	public static final String BDL_SCAN_CUSTOM_SUM_SIZE = "scan_custom_sum_size";


	public static final String BDL_SCAN_CUSTOM_TARGET_ACTIVITY = "scan_custom_target_activity";
	public static final String BDL_SCAN_CUSTOM_BUTTON_SHOW = "scan_custom_button_show";


	public static final String BDL_SCAN_CUSTOM_BTNTEXT = "scan_custom_btntext";
	public static final String BDL_SCAN_CUSTOM_SUM = "scan_custom_sum";

	/**
	 * Set by ScanOpen_Api and cleared by ScanClose_Api. The stub checks it for null, so callbacks
	 * that arrive after close still update the status fields but reach no listener.
	 */
	private static ScanResultListener mScanCallback;

	private static boolean mOpenFlag ;


	/**
	 * Values of SCANS_STATUS. After onScanFailed it holds the service's raw error code, which may
	 * fall outside these five.
	 */
	public static int SCANS_NORMAL = 0;
	public static int SCANS_DONE= 1;
	public static int SCANS_CANCEL = 2;
	public static int SCANS_ERROR = 3;
	public static int SCANS_TIMEROUT = 4;

	/**
	 * Written by the stub's callbacks and read in the polling loop of ScanGetData_Api; volatile
	 * makes each write visible to the waiting thread.
	 */
	public static volatile int SCANS_STATUS;
	public static String SCANS_DATA;

	/**
	 *
	 * OCR 扫一扫
	 *
	 * @param intent
	 * 			参数配置
	 *
	 * @param scanCallBack  扫描结果回调函数接口
	 * @return 0 正常
	 */
	public static int ScanOpen_Api(Bundle intent, ScanResultListener scanCallBack) {
		// Reset before opening, so that a result left from an earlier scan cannot end the next
		// ScanGetData_Api wait at once.
		mScanCallback = scanCallBack;
		SCANS_STATUS = SCANS_NORMAL;
		// Stays 1 when openScan throws RemoteException; otherwise the service's own return code is
		// passed back.
		int nRet = 1;
		try {
			nRet = SdkServiceConnector.getInstance().reportService.openScan(intent, theScanResult);

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return nRet;
	}
	
	// 阻塞等待扫码结果
	public static int ScanGetData_Api(byte[] data) 
	{
		// Checks every 50 ms and has no limit of its own: the loop leaves only when the status
		// differs from SCANS_NORMAL.
		while (SCANS_STATUS == SCANS_NORMAL) {
			SystemApi.Delay_Api(50);
		}

		// Done gives 0 with data filled, timeout gives -1, cancel gives 123. Any other status,
		// SCANS_ERROR included, is returned as is and leaves data untouched.
		if (SCANS_STATUS == SCANS_DONE) {
			ByteArrayUtils.copyHexToBytes(data, SCANS_DATA);
			return 0;
		} else if (SCANS_STATUS == SCANS_TIMEROUT) {
			return -1;
		} else if (SCANS_STATUS == SCANS_CANCEL) {
			return 123;
		}
		return SCANS_STATUS;
	}
	
	/**
	 * 
	 * 关闭 OCR 扫一扫
	 * 
	 * @return 0 正常
	 */
	public static int ScanClose_Api() {
		int nRet = 1;
		// Dropping the listener means later callbacks are not forwarded, and the status goes back
		// to SCANS_NORMAL for the next open.
		mScanCallback = null;
		SCANS_STATUS = SCANS_NORMAL;
		try {
			nRet = SdkServiceConnector.getInstance().reportService.closeScan();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return nRet;
	}

	/**
	 * One stub instance, made once, is passed to every openScan call, so it always reports into
	 * the same static fields.
	 */
	private static ScanResultListener.ScanResultStub theScanResult = new ScanResultListener.ScanResultStub() {

		@Override
		public void onButtonClick(String title) throws RemoteException {
			if (mScanCallback != null) {
				mScanCallback.onButtonClick(title);
			}
		}

		@Override
		public void onScanSuccessed(String result) throws RemoteException {
			Log.d(TAG, "onScanSuccessed  code=" + result);
			if (mScanCallback != null) {
				mScanCallback.onScanSuccessed(result);
			}
			// SCANS_DATA is stored before the volatile status write, so a reader that sees
			// SCANS_DONE also sees this result.
			SCANS_DATA = result;
			SCANS_STATUS = SCANS_DONE;
		}

		@Override
		public void onScanFailed(int errcode, String errmsg) throws RemoteException {
			Log.d(TAG, "errCode="+errcode+",errMsg="+errmsg);
			if (mScanCallback != null) {
				mScanCallback.onScanFailed(errcode, errmsg);
			}
			// The error code becomes the status directly, so it is read against the constants.
			// Errcode 4 makes ScanGetData_Api return -1 and errcode 2 makes it return 123. Errcode
			// 0 equals SCANS_NORMAL, so the wait goes on.
			SCANS_STATUS = errcode;
		}

	};


}
