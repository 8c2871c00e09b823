/*
 * Manages one terminal communication link over mobile data, Wi-Fi, Ethernet or Bluetooth, keeping
 * all link state in static fields that every method shares. InitComm_Api stores the context and
 * fetches system managers. The mode comes from setCurComm or from the configured parameters.
 * CommCheck_Api then dials or enables the network through Wls_Dial, and opens either a TCP socket
 * (SSL optional) or an RFCOMM Bluetooth socket; after one failed connect it switches to the backup
 * address. CommTxd_Api and CommRxd_Api frame and move data over the link the current mode selects,
 * and CommClose_Api releases it. Results are integer codes, with 0 for success, rather than
 * exceptions.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ApnOperationService;
import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;
import ixrarex.payment.AppLogger;
import ixrarex.payment.PrinterService;
import ixrarex.payment.SdkServiceConnector;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.melmerio.trans.api.constants.GlobalConstants;
import com.melmerio.trans.api.constants.StructConstants;
import com.melmerio.trans.api.struct.CommParaStruc;
import com.melmerio.trans.ssl.SSLconnect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Set;
import java.util.UUID;

public class CommApi {
	/**
	 * Link-mode codes compared against StructConstants.G_CommPara.getCurCommMode(); MODEM is also
	 * compared with the HDLC link type, and CDMA shares the value 1 with SSL.
	 */
	public static final int MODEM = 0;
	public static final int SSL = 1;
	public static final int GPRS = 2;
	public static final int CDMA = 1;
	
	public static final int LAN = 3;
	public static final int PPP = 4;
	public static final int COM = 5;
	public static final int FSK = 6;
	public static final int WIFI = 7;
	public static final int BLUETOOTH = 8;

	/**
	 * Service UUID passed to createRfcommSocketToServiceRecord when Wls_BlueConnect opens the
	 * socket to the bonded device.
	 */
	private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * TCP streams and socket shared by Wls_TcpConnect, Wls_TcpRecv, Wls_TcpSend and CommClose_Api;
	 * only one TCP link is held at a time.
	 */
	private static InputStream in;
	private static OutputStream out;
	private static Socket socket;

	/**
	 * Bluetooth counterparts: Wls_BlueConnect sets bluesocket, Wls_BluetoothSend fetches both
	 * streams from it on every send, and CommClose_Api closes and clears all three.
	 */
	private static android.bluetooth.BluetoothSocket bluesocket = null;
	private static OutputStream blueout = null;
	private static InputStream bluein = null;
	private static BluetoothAdapter mBluetoothAdapter = null;

	public static CommParaStruc G_CommParam = new CommParaStruc();

	public static short g_datLen = 0;

	/**
	 * Telephony provider URIs; getGprsAPNId queries ApnUri to find an APN's row id.
	 */
	public static Uri ApnUri = Uri.parse("content://telephony/carriers");
	public static Uri MainApnUri = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * Cached system services and subscriber id. cmanager is set by initWlsComm or lazily by isWifi
	 * and isLan. CommModuleInit_Api and CommParamSet_Api clear telephonyManager and IMSI, so
	 * getOperator reads them again.
	 */
	private static WifiManager wifimanager = null;
	private static ConnectivityManager cmanager = null;
	private static TelephonyManager telephonyManager = null;
	private static String IMSI = null;

	/**
	 * Certificate source handed to SSLconnect when UseSSL is 1; set through setSSLcert or replaced
	 * by SslSelCerts_Api.
	 */
	public static CertInfo certInfo = null;
	
	public static void setSSLcert(CertInfo info) 
	{
		certInfo = info;
	}
	

	/**
	 * Host and port bytes of the address CommCheck last chose, copied from the primary or backup
	 * entry according to G_TelSel; CommGetCurIpPort_Api hands them out.
	 */
	public static byte[] CurIp = new byte[16];
	public static byte[] CurPort = new byte[6];
	/**
	 * 0 selects the primary server address and 1 the backup; CommCheck_Api flips it after a failed
	 * connect, and the choice persists into later calls.
	 */
	public static int G_TelSel = 0;
	/**
	 * Set to 1 by CommCheck_Api(timeout, 1); once it is 1, Wls_Dial and CommCheck leave Wi-Fi on
	 * instead of switching it off before using mobile data.
	 */
	private static int g_isAutoCommType = 0;
	
	/**
	 * Folder holding certificate files named s<mode>.<type>, written by SslSaveCertBuf_Api and
	 * read by SslSelCerts_Api.
	 */
	public static String SSL_CERT_FOLDER = GlobalConstants.CurAppDir + "security";
	public static int G_WLSIsCheckFlag = 0;

	/**
	 * Label bitmask and mode index recorded by SslSelCerts_Api; the CertInfo it installs reads
	 * g_CertIndx each time a stream is requested.
	 */
	public static int g_CertLabel = 0;
	public static int g_CertIndx = 0;
	/**
	 * Certificate-type codes. ROOT and SUB double as bits tested in SslSelCerts_Api's label and as
	 * file extensions, so mode 3 with the root type names the file s3.1.
	 */
	public static int LOCAL_CERT_ROOT = 1;
	public static int LOCAL_CERT_SUB = 2;
	public static int LOCAL_CRL = 256;


	/**
	 * Each Ethernet helper forwards to the SDK card-reader service along with the PrinterService.
	 * A RemoteException is only printed, so these calls report no failure to the caller.
	 */
	public static void EthernetClose(final Context context ,PrinterService printer){
		try {
			SdkServiceConnector.getInstance().cardReaderService.closeEthernet(printer);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static void EthernetGetIpConfig(final Context context ,PrinterService printer){
		try {
			SdkServiceConnector.getInstance().cardReaderService.getEthernetIpConfig(printer);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static void EthernetOpen(final Context context ,PrinterService printer){
		try {
			SdkServiceConnector.getInstance().cardReaderService.openEthernet(printer);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static void EthernetSaveDhcpConfig(final Context context ,PrinterService printer){
		try {
			SdkServiceConnector.getInstance().cardReaderService.saveDhcpConfig(printer);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The static settings are passed as the strings given; no format check is made here.
	 */
	public static void EthernetSaveStaticConfig(final Context context ,PrinterService printer , String ip, String mask, String gate, String dns){
		try {
			SdkServiceConnector.getInstance().cardReaderService.saveStaticConfig(printer,ip,mask,gate,dns);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback that receives whether the remote service reported the APN as set as default.
	 */
	public interface IAPNOper{
		public void setDefaultAPNResult(boolean result);
	}
	public static void addApn(final Context context , ContentValues values, final IAPNOper oper){
		try {
			// Wraps the caller's IAPNOper in a binder stub so the remote service can report back.
			// The result arrives through this callback, not as a return value, and a null oper
			// drops it.
			SdkServiceConnector.getInstance().cardReaderService.insertApn(values,new ApnOperationService.Stub() {
				@Override
				public void setDefaultAPNResult(boolean result) throws RemoteException {
					if(oper!=null) {
						oper.setDefaultAPNResult(result);
					}
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Turns mobile data on or off through the SDK service; a RemoteException is only printed.
	 */
	public static void openGPRS(final Context context ,boolean isEnabled){
		try {
			SdkServiceConnector.getInstance().cardReaderService.setGprsEnabled(isEnabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before ApnEnabled, Wls_Dial and Wls_CheckNetLink, which use cmanager or wifimanager
	 * without fetching them first; InitComm_Api calls it right after storing the context.
	 */
	public static void initWlsComm() {
		// WifiManager 提供Android wifi管理接口
		wifimanager = (WifiManager) AppContext.Context.getSystemService(Context.WIFI_SERVICE);
		cmanager = (ConnectivityManager) AppContext.Context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Looks up ConnectivityManager.setMobileDataEnabled by reflection and calls it, then polls the
	 * mobile NetworkInfo until its state matches the request. Returns 0 when the state is reached,
	 * 8 once timeout seconds pass, and 1 if reflection or any call throws. For example, enable
	 * true with timeout 30 waits until mobile data is available and connected, or until 30000 ms
	 * have gone by.
	 */
	public static int ApnEnabled(boolean enable, int timeout) {
		Class cmanagerClass = cmanager.getClass();
		try {
			if (!enable) 
			{
				// The progress screen is shown only when disconnecting.
				LcdApi.ScrCls_Api();
				LcdApi.DrawProgressBar_Api(0,0,8,0);
				LcdApi.ScrDisp_Api(1,0,"关闭连接...",8);
			}
			Method getMobileDataEnabledMethod = cmanagerClass.getMethod("getMobileDataEnabled");
			Method setMobileDataEnabledMethod = cmanagerClass.getMethod("setMobileDataEnabled", boolean.class);
			setMobileDataEnabledMethod.invoke(cmanager, enable);
			int tick = SystemApi.TimerSet_Api();
			// Busy-waits without sleeping; only a matching state or the timer ends the loop.
			while (true) {
				NetworkInfo staState = cmanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (enable) {
					if (staState.isAvailable() && staState.isConnected())
						return 0;
				} else {
					if (!staState.isAvailable() || !staState.isConnected())
						return 0;
				}
				if (1 == SystemApi.TimerCheck_Api(tick, timeout * 1000))
					return 8;
			}
		} catch (Exception e) {
			AppLogger.logError(e);
			return 1;
		}
	}

	/**
	 * Returns the _id of the first carrier row whose apn column equals apn. It returns null when
	 * no row matches, the cursor is null, or the query throws. The whole column list is a single
	 * comma-joined string passed as one array element.
	 */
	public static String getGprsAPNId(String apn) {
		Cursor cursor = null;
		String[] projections = {"_id,name,apn,type,current,user,password"};
		Uri uri = ApnUri;
		try {
			cursor = AppContext.Context.getContentResolver().query(uri, projections, "apn = ? ", new String[] {apn}, null);
			if (cursor != null && cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex("_id"));
				cursor.close();
				return id;
			} else {
				if (cursor != null) {
					cursor.close();
				}
				return null;
			}
		} catch (Exception e) {
			AppLogger.logError(e);
		}
		return null;
	}

	/**
	 * Chooses the mode from the active network: Wi-Fi first, then Ethernet, otherwise a mobile
	 * mode derived from the subscriber id. Any exception falls back to WIFI.
	 */
	public static void setCurComm() {
		try {
			if (isWifi()) // 当前wifi网络
				StructConstants.G_CommPara.setCurCommMode(CommApi.WIFI);
			else if (isLan()) // 局域网
				StructConstants.G_CommPara.setCurCommMode(CommApi.LAN);
			else {
				StructConstants.G_CommPara.setCurCommMode(getOperator()); // 获取移动运营商
			}
		} catch (Exception e) {
			AppLogger.logError(e);
			StructConstants.G_CommPara.setCurCommMode(CommApi.WIFI);
		}
	}

	/**
	 * Maps the SIM subscriber id to a mode by its leading digits: one group of prefixes gives
	 * GPRS, another gives CDMA, and any other id or no id gives WIFI. Because manager and id are
	 * cached, a SIM change is seen only after CommModuleInit_Api or CommParamSet_Api clears them.
	 */
	private static int getOperator() {
		if (telephonyManager == null)
			telephonyManager = (TelephonyManager) AppContext.Context.getSystemService(Context.TELEPHONY_SERVICE);
		if (IMSI == null)
			IMSI = telephonyManager.getSubscriberId();

		AppLogger.log("IMSI = " + IMSI);

		if (IMSI == null) {
			return WIFI;
		}

		if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
				|| IMSI.startsWith("46004") || IMSI.startsWith("46007")
				|| IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
			// 中国移动、中国联通
			return GPRS;
		} else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
			// 中国电信
			return CDMA;
		} else
			return WIFI;
	}

	/**
	 * Entry point: stores the context that every later system-service lookup uses and fetches the
	 * Wi-Fi and connectivity managers.
	 */
	public static void InitComm_Api(Context c) {
		AppContext.Context = c;
		CommApi.initWlsComm();
	}

	/**
	 * Copies the address last chosen by CommCheck into the caller's buffers.
	 */
	public static void CommGetCurIpPort_Api(byte[] ip, byte[] port) {
		ByteArrayUtils.copyAllBytes(ip,CurIp);
		ByteArrayUtils.copyAllBytes(port,CurPort);
	}

	/**
	 * Brings up the network for the current mode. For mobile data it turns Wi-Fi off (unless auto
	 * mode is on) and closes any TCP socket; it then requires an available mobile network, selects
	 * the APN named by apn and enables data for up to 30 s. For Wi-Fi it closes the socket and
	 * enables Wi-Fi. For Bluetooth it drops the old socket and asks for the adapter to be enabled.
	 * Returns 0 on success and 1 otherwise, which includes LAN and all other modes.
	 */
	private static int Wls_Dial( byte[] apn) {
		int ss;
		NetworkInfo info;
		if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS || StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA) {
			if (wifimanager == null)
				wifimanager = (WifiManager) AppContext.Context.getSystemService(Context.WIFI_SERVICE);
			if (g_isAutoCommType != 1)
				wifimanager.setWifiEnabled(false);
			try {
				// A closed socket fails the isClosed check in Wls_TcpConnect, so the next connect
				// opens a new one; if close throws, the reference is dropped instead.
				if (socket != null) {
					try {
						socket.close();
					} catch (IOException e) {
						AppLogger.logError(e);
						socket = null;
					}
				}
				info = cmanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (info != null) {
					if (!info.isAvailable())
						return 1;
				} else
					return 1;
				// The APN is selected by its decoded, trimmed name between ApnOpen and ApnClose,
				// before data is enabled.
				ApnApi.ApnOpen(AppContext.Context);
				ApnApi.SelectedApn_Api(ByteUtils2.decodeString(apn).trim());
				ApnApi.ApnClose();
				// Any non-zero result from ApnEnabled, whether timeout 8 or error 1, becomes 1.
				ss = ApnEnabled(true, 30);
				
				if (ss != 0)
					return 1;
				else
					return 0;
			} catch (Exception e) {
				try {
					// Waits one second after a failure before reporting it.
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				AppLogger.logError(e);
				return 1;
			}
			
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI) {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					AppLogger.logError(e);
					socket = null;
				}
			}
			// wifimanager is used here without the lazy fetch done in the mobile branch, so
			// initWlsComm must already have run.
			wifimanager.setWifiEnabled(true);
			return 0;
		} else if( StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH){
			try {
				if (bluesocket != null) {
					try {
						bluesocket.close();
						bluesocket = null;
					} catch (IOException e) {
						AppLogger.logError(e);
						bluesocket = null;
					}
				}
				mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				if (!mBluetoothAdapter.isEnabled())
				{
					// With the adapter off, this both launches the system enable request and calls
					// enable() directly. It returns 0 without waiting for the adapter, so the next
					// CommCheck pass checks the adapter state.
					Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
					AppContext.Context.startActivity( intent);
					mBluetoothAdapter.enable();
				}

				return 0;
			}catch (Exception e){
				AppLogger.logError(e);
				return 1;
			}
		}
		return 1;
	}

	/**
	 * Checks only the local socket state: 0 when a socket exists and has not been closed on this
	 * side, otherwise 1.
	 */
	private static int Wls_CheckTcpLink() {
		 if(socket == null) return 1;
		 if(socket.isClosed()) return 1;
		 else return 0;

	}

	/**
	 * Returns 0 when the current mode's network is usable: mobile data and Ethernet need
	 * isAvailable, Wi-Fi needs isConnected, and Bluetooth needs the default adapter enabled.
	 * Returns 1 otherwise, including for unknown modes. CommCheck uses the result to choose
	 * between connecting and dialing.
	 */
	private static int Wls_CheckNetLink() {
		NetworkInfo info;
		if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS || StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA) {
			try {
				info = cmanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (info != null) {
					if (info.isAvailable())
						return 0;
					else
						return 1;
				} else
					return 1;
			} catch (Exception e) {
				AppLogger.logError(e);
				return 1;
			}
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI) {
			try {
				info = cmanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (info != null) {
					if (info.isConnected())
						return 0;
					else
						return 1;
				} else
					return 1;

			} catch (Exception e) {
				AppLogger.logError(e);
				e.printStackTrace();
				return 1;
			}
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.LAN) { // 检测LAN是否连接
			info = cmanager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
			if (info == null)
				return 1;
			if (info.isAvailable())
				return 0;
			else
				return 1;
		} 
		else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH)
		{
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if( mBluetoothAdapter.isEnabled() == false)
				return 1;
			return 0;
		}
			
		return 1;
	}

	/**
	 * Non-blocking read of whatever the Bluetooth input stream has buffered. On entry plen holds
	 * the wanted length as four bytes; zero, a negative value or more than 2050 means 2050, then
	 * the length is capped by data's size. On exit plen holds the count read, so plen 100 with 40
	 * bytes buffered reads 40 and sets plen to 40. Returns 255 with plen unchanged when nothing is
	 * buffered or on any error, such as before a send has fetched bluein.
	 */
	public static int Wls_BluetoothRecv(byte[] data, byte[] plen, int timeout){
		byte[] tmpdata = new byte[2050];
		int buflen = 0;

		try {
			int len = ByteUtils2.bytesToInt(plen);
			if (len <= 0 || len > tmpdata.length) len = tmpdata.length;
			if (len > data.length) len = data.length;
			buflen = bluein.available();
			if (buflen <= 0) {
				return 255;
			} else {
				if (buflen > len) buflen = len;
				buflen = bluein.read(tmpdata, 0, buflen);
			}

			ByteArrayUtils.copyBytes(data,0,tmpdata,0,buflen);
			ByteArrayUtils.copyBytes(plen,0,ByteUtils2.intToBytes(buflen),0,4);
			return 0;
		}
		catch (Throwable t) {
			t.printStackTrace();
			AppLogger.logError(t);
			return 255;
		}

	}

	/**
	 * Sends data over the Bluetooth socket. Mode 0 prefixes a two-byte big-endian length, so nLen
	 * 300 gives header bytes 1 and 44; any other mode sends the bytes unchanged. This also fetches
	 * the input stream that Wls_BluetoothRecv reads. On failure it closes the output stream and
	 * socket and clears bluesocket so the next connect builds a new one, and returns 255.
	 */
	public static int Wls_BluetoothSend(byte[] data, int nLen, int mode){
		byte[] msgdata;
		try {
			if(mode == 0)	// 带两字节长度头
			{
				msgdata = new byte[nLen + 2];
				ByteArrayUtils.copyBytes( msgdata,2,data,0,nLen);
				msgdata[0] = (byte) (nLen / 256);
				msgdata[1] = (byte) (nLen % 256);
			}
			else
			{
				msgdata = new byte[nLen];
				ByteArrayUtils.copyBytes( msgdata,0,data,0,nLen);
			}

			// 得到蓝牙输出流
			bluein = bluesocket.getInputStream();
			blueout = bluesocket.getOutputStream();

			// 发送数据
			blueout.write(msgdata);
			blueout.flush();
			return 0;
		} catch (Exception e) {
			AppLogger.logError(e);
			try {
				blueout.close();
				bluesocket.close();
				bluesocket = null;
				return 255 ;
			} catch (Exception ex) {
				AppLogger.logError(ex);
				return 255;
			}
		}
	}

	/**
	 * Connects only when no socket is held. It takes the address of the last device yielded while
	 * iterating the bonded set and opens an RFCOMM socket with MY_UUID, blocking in connect().
	 * Returns 0 when a socket already exists or connects, and 1 when no adapter was fetched,
	 * nothing is bonded, or connecting throws; in that last case the socket is cleared. Only
	 * Wls_Dial and Wls_CheckNetLink set mBluetoothAdapter, so one of them must run first.
	 */
	public static int Wls_BlueConnect(){
		BluetoothDevice device;

		try {
			// 判断是否有蓝牙模块
			if (mBluetoothAdapter == null) return 1;
			// 判断连接是否存在
			if(bluesocket== null){
				// 获得已经绑定蓝牙设备
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
				// 取最后一个绑定的蓝牙设备
				if (pairedDevices.size() > 0) {
					String mac = "";
					for (BluetoothDevice dev : pairedDevices) {
						mac = dev.getAddress(); // MAC address
						dev.getName();
					}
					device = mBluetoothAdapter.getRemoteDevice(mac);
				}
				else
					return 1;

				// 打开蓝牙连接
				bluesocket = device
						.createRfcommSocketToServiceRecord(MY_UUID);
				bluesocket.connect();
				return 0;
			}
			else return 0;

		} catch (Exception e) {
			AppLogger.logError(e);
			bluesocket = null;
			return 1;
		}
	}
	
	
	/**
	 * Opens the TCP link to the decoded, trimmed host and port, or reuses a socket that is still
	 * open. With UseSSL 1 the socket comes from SSLconnect built on certInfo, otherwise it is a
	 * plain Socket. Either way it gets a 10 s read timeout and its streams are cached in in and
	 * out. Returns 1 on any failure, including a port that is not a number.
	 */
	private static int Wls_TcpConnect(byte[] pszIp, byte[] pszPort) {
		try {
			String ip = ByteUtils2.decodeString(pszIp);
			String port = ByteUtils2.decodeString(pszPort);
			// An open socket is reused even if CurIp has changed, so a backup address takes effect
			// only after the old socket is closed.
			if (socket != null) {
				if (!socket.isClosed())
					return 0;
			}

			if (StructConstants.G_CommPara.UseSSL == 1)
			{
				SSLconnect sslConnect = new SSLconnect(CommApi.certInfo);
				CommApi.socket = sslConnect.connect(ip.trim(),Integer.parseInt(port
						.trim()));
			}
			else
			{
				CommApi.socket = new Socket(ip.trim(),Integer.parseInt(port
						.trim()));
			}
			CommApi.socket.setSoTimeout(10000);
			//只设置管道流，不读取
			in = socket.getInputStream();
			out = socket.getOutputStream();
			return 0;
		} catch (Exception e) {
			AppLogger.logError(e);
			return 1;
		}
	}

	/**
	 * Reads one chunk into data. pdwDataLen gives the wanted length on entry (0 means 1024) and
	 * receives the count read. Without SSL it reads only what available() reports and returns 255
	 * with length 0 when nothing is buffered. With SSL it skips that check and blocks for up to
	 * dwTimeoutMs. Returns 1 with length 0 when the peer closed the stream, and 255 with length 0
	 * on exceptions such as a read timeout.
	 */
	private static int Wls_TcpRecv(byte[] data, byte[] pdwDataLen, int dwTimeoutMs) {
		int len = ByteUtils2.bytesToInt(pdwDataLen);
		int buflen = 0;

		if(len == 0) len = 1024;	//接收到的数据缓存区长度未设置的话，用1024
		// Scratch buffer of 5000 bytes; a wanted length above that makes the read throw, which
		// ends in 255.
		byte[] tmp_Data = new byte[5 * 1000];

		try {
			// Read timeout for this call only; it replaces the 10 s set at connect.
			socket.setSoTimeout(dwTimeoutMs);
			if (StructConstants.G_CommPara.UseSSL != 1)
			{
				buflen = in.available();
				if (buflen <= 0) {
					ByteArrayUtils.copyAllBytes(pdwDataLen,ByteUtils2.intToBytes(0));
					return 255;
				}
				if (len > buflen) {
					len = buflen;
				}
			}
			buflen = in.read(tmp_Data, 0, len);
			if (buflen == -1) {
				AppLogger.log("主机断开连接");
				ByteArrayUtils.copyAllBytes(pdwDataLen,ByteUtils2.intToBytes(0));
				return 1;
			}
			ByteArrayUtils.copyBytes(data,0,tmp_Data,0,buflen);
			ByteArrayUtils.copyBytes(pdwDataLen,0,ByteUtils2.intToBytes(buflen),0,4);
			return 0;
		} catch (Exception e) {
			AppLogger.logError(e);
			ByteArrayUtils.copyAllBytes(pdwDataLen,ByteUtils2.intToBytes(0));
			return 255;
		}
	}

	/**
	 * Uses the same framing as Wls_BluetoothSend: mode 0 adds a two-byte big-endian length header.
	 * On failure it closes the stream and socket but keeps the fields, so Wls_TcpConnect sees a
	 * closed socket and reconnects.
	 */
	private static int Wls_TcpSend(byte[] data, int nLen, int mode) {
		byte[] msgdata;
		try {
			if(mode == 0) {
				msgdata = new byte[nLen + 2];
				ByteArrayUtils.copyBytes(msgdata,2,data,0,nLen);
				msgdata[0] = (byte) (nLen / 256);
				msgdata[1] = (byte) (nLen % 256);
			}
			else{
				msgdata = new byte[nLen];
				ByteArrayUtils.copyBytes(msgdata,0,data,0,nLen);
			}

			out.write(msgdata);
			out.flush();
			return 0;
		} catch (Exception e) {
			AppLogger.logError(e);
			try {
				if (out != null)
					out.close();
				socket.close();
				return 255;
			} catch (Exception ex) {
				AppLogger.logError(ex);
				return 255;
			}
		}
	}

	public static void SendModemCfgEx() {
		return;
	}

	/**
	 * Makes one connection attempt. If the mode's network is up, it copies the mode's primary or
	 * backup address (chosen by G_TelSel) into CurIp and CurPort and connects TCP, or connects
	 * Bluetooth; it returns 0 on success and 8 on failure or an unknown mode. If the network is
	 * down, it starts a dial with the mode's APN setting and returns 6 whatever the dial did, so
	 * the caller polls again.
	 */
	public static int CommCheck(int timeout) {
		if (Wls_CheckNetLink() == 0) { // 网络连接
			int ret;
			if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS) {
				if (wifimanager == null)
					wifimanager = (WifiManager) AppContext.Context.getSystemService(Context.WIFI_SERVICE);
				if (g_isAutoCommType != 1)
					wifimanager.setWifiEnabled(false); // gprs拨号前先关闭wifi
				if (G_TelSel==0){
					ByteArrayUtils.copyAllBytes(CurIp,StructConstants.G_CommPara.gprsSet.getGprsIp1());
					ByteArrayUtils.copyAllBytes(CurPort,StructConstants.G_CommPara.gprsSet.getGprsPort1());
				}else{
					ByteArrayUtils.copyAllBytes(CurIp,StructConstants.G_CommPara.gprsSet.getGprsIp2());
					ByteArrayUtils.copyAllBytes(CurPort,StructConstants.G_CommPara.gprsSet.getGprsPort2());
				}
				ret = Wls_TcpConnect(CurIp,CurPort);
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA) {
				if (wifimanager == null)
					wifimanager = (WifiManager) AppContext.Context.getSystemService(Context.WIFI_SERVICE);
				if (g_isAutoCommType != 1)
					wifimanager.setWifiEnabled(false); // cdma拨号前先关闭wifi
				if (G_TelSel==0){
					ByteArrayUtils.copyAllBytes(CurIp,StructConstants.G_CommPara.cdmaSet.getCdmaIp1());
					ByteArrayUtils.copyAllBytes(CurPort,StructConstants.G_CommPara.cdmaSet.getCdmaPort1());
				}else{
					ByteArrayUtils.copyAllBytes(CurIp,StructConstants.G_CommPara.cdmaSet.getCdmaIp2());
					ByteArrayUtils.copyAllBytes(CurPort,StructConstants.G_CommPara.cdmaSet.getCdmaPort2());
				}
				ret = Wls_TcpConnect(CurIp,CurPort);
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI || StructConstants.G_CommPara.getCurCommMode() == CommApi.LAN) {
				if (G_TelSel==0){
					ByteArrayUtils.copyAllBytes(CurIp,StructConstants.G_CommPara.netSet.getNetServerIp());
					ByteArrayUtils.copyAllBytes(CurPort,StructConstants.G_CommPara.netSet.getNetServerPort());
				}else{
					ByteArrayUtils.copyAllBytes(CurIp,StructConstants.G_CommPara.netSet.getNetServer2Ip());
					ByteArrayUtils.copyAllBytes(CurPort,StructConstants.G_CommPara.netSet.getNetServer2Port());
				}
				ret = Wls_TcpConnect(CurIp,CurPort);
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH)
				ret = Wls_BlueConnect();
			else
				return 8;
			if (ret == 0)
				return 0;
			else
				return 8;
		} else { // 重新拨号
			if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS) {
				Wls_Dial(StructConstants.G_CommPara.gprsSet.getGprsApn1());
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA) {
				// CDMA dials with ExParam as the APN bytes; the remaining modes pass null, which
				// Wls_Dial reads only in its mobile branch.
				Wls_Dial(StructConstants.G_CommPara.ExParam);
			} else {
				Wls_Dial(null);
			}
			return 6;
		}
	}

	/**
	 * Releases the current mode's link. For TCP modes it closes in, out and socket; with connect
	 * mode 1 on mobile data it also switches data off, waiting up to 30 s. For Bluetooth it closes
	 * its streams and socket and, under the same connect mode, disables the adapter. A modem link
	 * and other modes do nothing. If one close throws, it is logged and the remaining closes are
	 * skipped.
	 */
	public static void CommClose_Api() {
		if (StructConstants.G_CommPara.getCurCommMode() == CommApi.MODEM && StructConstants.G_CommPara.getHdlcSet().getLinkType() == CommApi.MODEM) {
			return;
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS || StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA
				|| StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI
				|| StructConstants.G_CommPara.getCurCommMode() == CommApi.LAN) {
			try {
				if (in != null) {
					in.close();
					in = null;
				}
				if (out != null) {
					out.close();
					out = null;
				}
				if (socket != null) {
					socket.close();
					socket = null;
				}
			} catch (Exception e) {
				AppLogger.logError(e);
				e.printStackTrace();
			}
			if ((StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS || StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA)
					&& StructConstants.G_CommPara.netCdmaGprsSet.connectMode == 1) // 按需拨号，关闭
				ApnEnabled(false, 30);
		} else if( StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH)
		{
			try{
				if (bluein != null) {
					bluein.close();
					bluein = null;
				}
				if (blueout != null) {
					blueout.close();
					blueout = null;
				}
				if (bluesocket != null) {
					bluesocket.close();
					bluesocket= null;
				}


			} catch (Exception e) {
				AppLogger.logError(e);
				e.printStackTrace();
			}
			if (StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH
					&& StructConstants.G_CommPara.netCdmaGprsSet.connectMode == 1) // 按需拨号，关闭
			{
				mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				mBluetoothAdapter.disable();
			}
		}
	}

	/**
	 * Validates and sends one message. len must be 1 to 2048 and within data, else 254 is
	 * returned; format must be 0 (add a two-byte length) or 1 (raw), else 252. The bytes are
	 * copied into a 2048-byte buffer and routed by mode. FSK reports success without sending,
	 * while modem and unknown modes fail. Every non-zero result from the senders is reported as
	 * 255.
	 */
	public static int CommTxd_Api(byte[] data, int len, int format) {
		int ret;
		byte[] tmpdata = new byte[2048];

		if (len > 2048)
			return 254;
		if(len <= 0)
			return 254;
		if (data.length < len)
			return 254;
		if (format != 0 && format != 1) {
			return 252;
		}
		ByteArrayUtils.copyBytesWithLength(tmpdata,data,len);
		if (StructConstants.G_CommPara.getCurCommMode() == CommApi.MODEM && StructConstants.G_CommPara.getHdlcSet().getLinkType() == CommApi.MODEM) {
			ret = 255;
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS || StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA
				|| StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI || StructConstants.G_CommPara.getCurCommMode() == CommApi.LAN) {
			ret = Wls_TcpSend(tmpdata, len,format);
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH){
			ret = Wls_BluetoothSend(tmpdata,len,format);
		} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.FSK) {
			ret = 0;
		} else {
			ret = 255;
		}
		if (ret == 0) {
			return 0;
		} else {
			return 255;
		}
	}

	/**
	 * Receives one message and returns 0 with plen set to its length. Format 1 returns the first
	 * non-empty chunk as read. Format 0 reads a two-byte length header from the first chunk and
	 * keeps appending chunks until that many bytes have arrived. timeout is in milliseconds: above
	 * 1000 the loop runs until the timer expires (255), otherwise one read is tried. With
	 * autohangup non-zero, key code 123 ends the loop and 123 is returned.
	 */
	public static int CommRxd_Api(byte[] data, byte[] plen, int format, int autohangup, int timeout) {
		byte[] tmpdata = new byte[5000];
		int tick;

		if (format != 0 && format != 1) {
			return 252;
		}

		tick = SystemApi.TimerSet_Api();
		// Clears the sign bit, so a negative timeout such as -1 becomes 0x7fffffff rather than
		// expiring at once.
		timeout &= 0x7fffffff;
		boolean isTimeout = timeout > 1000;
		int iRet = 0;
		int totalLen = 0;	// 报文头中的数据长度
		int recvLen = 0;	// 已接收的数据长度
		// The length the caller asked for, saved before plen is reused to carry per-chunk counts.
		int reqLen = ByteUtils2.bytesToInt(plen);
		while (autohangup == 0 || KeyApi.GetKey_Api() != 123) {
			if (isTimeout) {
				if (1 == SystemApi.TimerCheck_Api(tick, timeout)) {
					return 255;
				}
			} else {
				// 超时时间过短时只读取一次
				if (iRet != 0) {
					return 255;
				}
			}
			iRet++;
			if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS || StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA
					|| StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI || StructConstants.G_CommPara.getCurCommMode() == CommApi.LAN) {
				if(format==1){//若是TPDU格式，直接从第一个字节开始读起
					//如果不是TPDU格式的话，读到的前两个字节是数据的长度了
					int res = Wls_TcpRecv(data,plen,1000);
					int datlen = ByteUtils2.bytesToInt(plen);
					if(res==0 && datlen != 0){
						return 0;
					}
				}else{
					//多读两个字节的长度
					ByteArrayUtils.copyAllBytes(plen,ByteUtils2.intToBytes(reqLen == 0 ? 0 : reqLen + 2));
					int res = Wls_TcpRecv(tmpdata,plen,1000);
					int datlen = ByteUtils2.bytesToInt(plen);
					if(res==0 && datlen != 0){
						if(totalLen == 0){				//第一次接收
							if(datlen<2)	return 255;
							datlen -= 2;
							// The header is read as two big-endian bytes by way of hex, so bytes
							// 0x01 0x2C give totalLen 300.
							totalLen = Integer.parseInt(ByteUtils2.bytesToHex(ByteArrayUtils.copyRange(tmpdata,0,2)), 16);
							// Copies the first chunk's payload into data and shifts it to the
							// front of tmpdata; the copy that follows writes the same bytes again
							// at offset recvLen, which is 0 on this pass.
							ByteArrayUtils.copyBytesWithLength(data,ByteArrayUtils.copyFrom(tmpdata,2),datlen);
							ByteArrayUtils.copyBytes(tmpdata,0,tmpdata,2,datlen);
						}
						ByteArrayUtils.copyBytes(data,recvLen,tmpdata,0,datlen);
						recvLen += datlen;
						// Example: a header of 300 followed by chunks of 200 and 102 bytes gives
						// recvLen 198 after the first chunk (header removed), then 300, and
						// returns with plen 300.
						if(recvLen < totalLen){
							continue;
						}
						ByteArrayUtils.copyAllBytes(plen,ByteUtils2.intToBytes(recvLen));
						return 0;
					}
					// Only a peer close (1) ends the wait early; 255 from an empty buffer just
					// loops again.
					if (res == 1) {
						return 255;
					}
				}

			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH){
				if(format==1){//若是TPDU格式，直接从第一个字节开始读起
					//如果不是TPDU格式的话，读到的前两个字节是数据的长度了
					int res = Wls_BluetoothRecv(data,plen,1000);
					int datlen = ByteUtils2.bytesToInt(plen);
					if(res==0 && datlen != 0){
						return 0;
					}
				}else{
					// Unlike the TCP path, plen is not widened for the header here, so it carries
					// the caller's length on the first pass and the previous chunk's count after
					// that.
					int res = Wls_BluetoothRecv(tmpdata,plen,1000);
					int datlen = ByteUtils2.bytesToInt(plen);
					if(res==0 && datlen != 0){
						if(totalLen == 0){				//第一次接收
							if(datlen<2)	return 255;
							datlen -= 2;
							totalLen = Integer.parseInt(ByteUtils2.bytesToHex(ByteArrayUtils.copyRange(tmpdata,0,2)), 16);
							ByteArrayUtils.copyBytesWithLength(data,ByteArrayUtils.copyFrom(tmpdata,2),datlen);
							ByteArrayUtils.copyBytes(tmpdata,0,tmpdata,2,datlen);
						}
						ByteArrayUtils.copyBytes(data,recvLen,tmpdata,0,datlen);
						recvLen += datlen;
						if(recvLen < totalLen){
							continue;
						}
						ByteArrayUtils.copyAllBytes(plen,ByteUtils2.intToBytes(recvLen));
						return 0;
					}
				}
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.MODEM) {
				// Modem mode only spins until the timer, the single-read rule or the key ends the
				// loop.
				continue;
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.FSK) {
				return 0;
			} else {
				return 8;
			}
		}
		return 123;
	}

	public static int CommStart_Api() {
		return 0;
	}

	/**
	 * Clears the cached telephony manager and subscriber id so the next getOperator fetches them
	 * again.
	 */
	public static int CommModuleInit_Api(CommParaStruc CommParam) {
		telephonyManager = null;
		IMSI = null;
		return 0;
	}

	public static void CommParamSet_Api(CommParaStruc CommParam) {
		telephonyManager = null;
		IMSI = null;
	}

	/**
	 * Fetches cmanager lazily, so setCurComm works even before initWlsComm; returns true only when
	 * the active network is Wi-Fi.
	 */
	private static boolean isWifi() {
		if (cmanager == null)
			cmanager = (ConnectivityManager) AppContext.Context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = cmanager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
		}
		return false;
	}
	// 局域网判断
	private static boolean isLan() {
		if (cmanager == null)
			cmanager = (ConnectivityManager) AppContext.Context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = cmanager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return (mNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET);
		}
		return false;
	}

	public static void PreDial_Api() {
		return;
	}
	
	/**
	 * With the timeout given and auto mode off, a timeout of 0 or 1 makes the call below try
	 * CommCheck once and return its code.
	 */
	public static int CommCheck_Api(int timeout) {
		return CommCheck_Api(timeout, 0);
	}

	/**
	 * Polls CommCheck until connected. With isAutoCommType 1 it first detects the mode from the
	 * active network. A timeout in seconds above 1 enables looping, cancelled by key 123 (returns
	 * 123) or ended at expiry (returns 8); 0 or 1 tries once. Result 6, meaning a dial has
	 * started, retries at once without pausing. A failed connect flips G_TelSel to the other
	 * address once, and a second failure returns 8.
	 */
	public static int CommCheck_Api(int timeout, int isAutoCommType) {
		
		if (isAutoCommType == 1){
			g_isAutoCommType = isAutoCommType;
			setCurComm();
		}
		int tick = SystemApi.TimerSet_Api();
		timeout &= 0x7fffffff;
		boolean isTimeout;
		if (timeout <= 1)
			isTimeout = false;
		else
			isTimeout = true;
		boolean isCompare = false;
		while (true) {
			if (isTimeout) {
				if (KeyApi.GetKey_Api() == 123) {
					return 123;
				}
				if (1 == SystemApi.TimerCheck_Api(tick, timeout * 1000)) {
					return 8;
				}
			}
			// Only validates the mode: the known link modes fall through to CommCheck, modem
			// returns 255 and anything else returns 8.
			if (StructConstants.G_CommPara.getCurCommMode() == CommApi.MODEM) {
				return 255;
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.GPRS) {
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.CDMA) {
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.WIFI) {
			} else if (StructConstants.G_CommPara.getCurCommMode() == CommApi.LAN) {
			} else if ( StructConstants.G_CommPara.getCurCommMode() == CommApi.BLUETOOTH)
			{

			}
			else
				return 8;
			int ret = CommCheck(timeout);
			if (isTimeout == false)
				return ret;
			else {
				if (ret == 0) return ret;
				else if (ret == 6) continue;
				else if (ret != 0) 
				{
					if (isCompare)
						return 8;
				}
				// 切换备用地址重试
				G_TelSel = ++G_TelSel % 2;
				isCompare = true;
			}
		}
	}

	public static void SslGetVer_Api(byte[] Ver) {
		return;
	}

	/**
	 * Source of SSL key material for SSLconnect: subclasses must supply the CA stream, while
	 * password, client stream and key default to null.
	 */
	public abstract static class CertInfo
	{
		public abstract InputStream getCAInputStream();
		public String getCAPassword()
		{
			return null;
		}
		public InputStream getClientInputStream()
		{
			return null;
		}
		public String getClientKey()
		{
			return null;
		}
	}

	/**
	 * Replaces the certificate file for a mode and type, deleting any old file first; mode 2 with
	 * LOCAL_CERT_SUB writes s2.2 under SSL_CERT_FOLDER. Returns FileApi.WriteFile_Api's result.
	 */
	public static int SslSaveCertBuf_Api(int mode, int certtype, byte[] CertBuf, int CertLen) {

		String fn = SSL_CERT_FOLDER + "/";
		if (certtype == LOCAL_CERT_ROOT)
			fn  += "s" + mode + "." + LOCAL_CERT_ROOT;
			
		if (certtype == LOCAL_CERT_SUB)
			fn  += "s" + mode + "." + LOCAL_CERT_SUB;
		
		FileApi.DelFile_Api(fn);
		return FileApi.WriteFile_Api(fn, CertBuf, 0, CertLen);
	}

	/**
	 * Selects certificates for SSL: each type bit set in label needs a non-empty file for mode,
	 * otherwise 2 is returned. It then records label and mode and installs a CertInfo whose CA
	 * stream opens s<mode>.1, or returns null when that file is missing. A new stream is opened on
	 * each request, and the caller closes it.
	 */
	public static int SslSelCerts_Api(int mode, int label) {

		// 检查证书文件长度
		String fn = SSL_CERT_FOLDER + "/";
		if ((label & LOCAL_CERT_ROOT) != 0)
		{
			if (FileApi.GetFileSize_Api(fn + "s" + mode + "." + LOCAL_CERT_ROOT) == 0)
				return 2;
		}
		if ((label & LOCAL_CERT_SUB) != 0)
		{
			if (FileApi.GetFileSize_Api(fn  + "s" + mode + "." + LOCAL_CERT_SUB) == 0)
				return 2;
		}
		
		g_CertLabel = label;
		g_CertIndx = mode;
		CommApi.certInfo = 
				new CertInfo ()
		{

			@Override
			public InputStream getCAInputStream() 
			{
					try 
					{
						// Reads g_CertIndx when called, so a later SslSelCerts_Api changes which
						// file this same instance opens.
						String fn = SSL_CERT_FOLDER + "/" 
								+ "s" + g_CertIndx + "." + LOCAL_CERT_ROOT;
						File fs = new File(fn);
						if (!fs.exists())
							return null;
						return new  FileInputStream(fs);
					} catch (Exception e) {
						AppLogger.logError(e);
							e.printStackTrace();
						return null;
					}
			}
		};
		return 0;
		
	}

}
