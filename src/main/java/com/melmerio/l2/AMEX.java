package com.melmerio.l2;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

/**
 * Java binding for the AMEX kernel. Every native method here needs the AMEX library that the
 * static block below loads.
 */
public class AMEX {
	
	/**
	 * Path codes that TermActAnalyse_Api hands back in pucExResult[0].
	 */
	public static final int AMEX_PATH_MCHIP = 1;
	public static final int AMEX_PATH_MAGSTRIPE	= 2;

	/**
	 * CVM codes that VerifyCardholder_Api hands back. They run from 0 to 3, and AMEX_CVM_NA is
	 * kept apart from them.
	 */
	public static final int AMEX_CVM_NO_CVM = 0;
	public static final int AMEX_CVM_SIGNATURE = 1;
	public static final int AMEX_CVM_ONLINE_PIN = 2;
	public static final int AMEX_CVM_MOBILE = 3;

	/**
	 * 15 is 0x0F, well clear of the 0 to 3 range above.
	 */
	public static final int AMEX_CVM_NA = 15;
	
	static
	{
        // Runs once, when the class is first used. If the library is missing, that first use
        // throws UnsatisfiedLinkError.
        System.loadLibrary("AMEX");
    }
	
	//设置回调接口
	public static void setCallback(AmexCB back){
		// There is one callback for the whole process. A later call replaces the earlier one.
		cb = back;
	}
	
	private static AmexCB cb = null;
	/**
	 * Nothing in this class calls it. It forwards to cb without a check, so setCallback must run
	 * first or this throws NullPointerException.
	 */
	private static int DEKDET(int iMode, byte[] psData, int iInLen, byte[] pszPin)
	{
		return cb.DEKDET(iMode, psData, iInLen, pszPin);
	}
	
	/**
	 * This one is public and can be called directly. The same rule applies: with no callback set
	 * it throws NullPointerException.
	 */
	public static int ReferProc()
	{
		return cb.ReferProc();
	}
	/**
	模块初始化
 	@return
 		EMV_OK: 成功
	  	其他:失败
	*/
	public static native int Init_Api();
	/**
	设置终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public static native void SetParam_Api(AMEX_TERM_PARAM pstTermParam);
	/**
	获取终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public static native void GetParam_Api(AMEX_TERM_PARAM pstTermParam);
	/**
	保存终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/	
	public static native void SaveParam_Api(AMEX_TERM_PARAM pstTermParam);
	/**
	添加应用参数信息，不存在则新建
	@param stApp	要添加的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int AddApp_Api(AMEX_APPLIST stApp);
	/**
	根据索引值获取AID参数信息
	@param iIndex	AID索引
	@param pstApp	获取到的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int GetApp_Api(int iIndex, AMEX_APPLIST pstApp);
	/**
	删除应用参数信息
	@param psAid	要删除的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@param iAidLen	AID长度
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int DelApp_Api(byte[] psAid, int iAidLen);
	/**
	清空应用参数
	@return
	none
	*/
	public static native void ClearApp_Api();
	/**
	获取应用参数列表校验和
	@return
	校验和字符串
	*/
	public static native String GetCheckSum_Api();
	/**
	根据AID列表设置应用动态限额
	@param stDynLimitParam	要添加的应用动态限额结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int AddDynLimit_Api(int iIndex, AMEX_SETS_DYNLIMITS pstDynLimitParam);
	/**
	根据AID列表获取应用动态限额
	@param iIndex AID列表索引，范围为0-(EM_MAX_APP-1)
	@param pstDynLimitParam	应用动态限额，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int GetDynLimit_Api(int iIndex, AMEX_SETS_DYNLIMITS pstDynLimitParam);
	/**
	根据AID列表删除应用动态限额
	@param iIndex AID列表索引，范围为0-(EM_MAX_APP-1)，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int DelDynLimit_Api(int iIndex);
	/**
	删除全部应用动态限额
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int ClearDynLimit_Api();
	/**
	添加默认动态限额设置
	@param stDynLimitParam	默认动态限额设置，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int AddDefaultDynLimit_Api(AMEX_SETS_DYNLIMITS pstDynLimitParam);
	/**
	获取版本号
	@return
	版本号字符串
	*/
	public static native String GetVersion_Api();
	/**
	选择卡片应用
		1.  UI请求选择接触式应用
		2.  UI请求选择非接触式应用
		3.  UI拒绝多应用列表选择
		4.  UI请求选择单应用，回调iEmvCallBack中EM_EVENT_EMVAPPLIST事件通知开启PIN输入
	@param stStatus	应用列表结构和返回终端执行结果，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int SelectApp_Api(COMMON_PPSE_STATUS stStatus);
	/** Initializes the selected application; pucExFlag[0] returns the mode the card chose (2 is magstripe). */
	public static native int InitApp_Api(int[] pucExFlag);
	/**
	读取应用数据
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int ReadAppData_Api();
	/**
	脱机数据认证
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int OfflineDataAuth_Api();
	/**
	参数预处理
	rFU1[100 ]可用来设置GAC标志
	1.  0x00，保留
	2.  0x01,第一次GAC使用CDA
	3.  0x02,第二次GAC使用CDA
	@param psSendApdu GPO中发送报文
	@param psRecvApdu GPO返回报文
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int PreProcess_Api(byte[] psSendApdu, byte[] psRecvApdu);
	/**
	处理限制
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int ProcRestrictions_Api();
	/**
	风险管理
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int RiskManagement_Api();
	/**
	持卡人验证
		1.  UI请求执行签字界面
		2.  UI请求执行联机密码
		3.  UI请求不再验证流程
	@param pucExResult AMEX_CVM_SIGNATURE（签字）、AMEX_CVM_ONLINE_PIN（联机密   码）、AMEX_CVM_NO_CVM（不再验证流程）
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int VerifyCardholder_Api(int[] pucExResult);
	/**
	终端行为分析
	@param pucExResult AMEX_PATH_MCHIP（终端请求发起Chip交易）、AMEX_PATH_MAGSTRIPE（终端请求发起MSD交易）、
	NULL（终端未请求发起何种交易）
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int TermActAnalyse_Api(int[] pucExResult);
	/**
	重置并获取 Track1
	@param psTrack1 获取到的TRACK1数据
	@param uiTk1Len 获取到的TRACK1数据长度
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int GetTrack1_Api(byte[] psTrack1, int[] uiTk1Len);

	/**
	获取 Track2
	@param psTrack2 获取到的TRACK2数据
	@param uiTk2Len 获取到的TRACK2数据长度
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int GetTrack2_Api(byte[] psTrack2, int[] uiTk2Len);

}
