package com.melmerio.trans.api;

import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;

/**
 * ClassName: TaxControlApi
 * Function: 金税盘模块类 ...
 */
public class TaxControlApi {
		/**
		 * Function: closeDevice
		 * 关闭税控设备
		 * @return
		 */
		public static int TaxControlClosedev_Api(){
			// Each method returns the service result, or 1 if the remote call throws. A service
			// return of 1 therefore looks the same as a failed call.
			try {
				return SdkServiceConnector.getInstance().sessionService.closeDevice();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return 1;
		}
		/**
		 * Function: openDevice
		 * 打开税控设备
		 * @return
		 */
		public static int TaxControlOpendev_Api(){
			try {
				return SdkServiceConnector.getInstance().sessionService.openDevice();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return 1;
		}
		/**
		 * Function: sendDevWithTimeOut
		 * 设置读取超时，与税控设备之间传输数据
		 * @param InData
		 * @param OutData
		 * @param dwTimeOutMs
		 * @return
		 */
		public static int TaxControlSenddevWithTimeOut_Api(byte []InData,byte []OutData,int dwTimeOutMs){
			try {
				// dwTimeOutMs is in milliseconds and is passed to the service unchanged.
				return SdkServiceConnector.getInstance().sessionService.sendDevWithTimeOut(InData, OutData, dwTimeOutMs);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return 1;
		}

		/**
		 * Function: sendDev
		 * 与税控设备之间传输数据
		 * @param InData
		 * @param OutData
		 * @return
		 */
		public static int TaxControlSenddev_Api(byte[] InData, byte[] OutData) {
			try {
				return SdkServiceConnector.getInstance().sessionService.sendDev(InData, OutData);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return 1;
		}

}
