package com.melmerio.l2;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

/**
 * Binding for the MIR kernel. It follows the other kernels: library load, one static callback,
 * then the native transaction steps.
 */
public class MIR {
	
	static
	{
        // Runs when MIR is first used. A missing library there gives UnsatisfiedLinkError.
        System.loadLibrary("MIR");
    }

	/**
	 * Protocol codes that TermActAnalyse_Api hands back in pucExResult.
	 */
	public static final int MIR_PATH_PROCTOCOL1	= 1;
	public static final int MIR_PATH_PROCTOCOL2	= 2;
	
	/**
	 * CVM codes from VerifyCardholder_Api. MIR_CVM_NA is 0x0F (15), outside the 0 to 3 range.
	 */
	public static final int MIR_CVM_NO_CVM = 	    0x00;
	public static final int MIR_CVM_SIGNATURE = 	0x01;
	public static final int MIR_CVM_ONLINE_PIN = 	0x02;
	public static final int MIR_CVM_MOBILE = 		0x03;
 	public static final int MIR_CVM_NA =            0x0F;
	
	//设置回调接口
	public static void setCallback(MirCB back){
		// There is one callback for the whole process. A later call replaces it.
		cb = back;
	}
	
	private static MirCB cb = null;
	
	/**
	 * Nothing in this class calls it. It forwards to cb, which stays null until setCallback runs.
	 */
	private static int DEKDET(int iMode, byte[] psData, int iInLen, byte[] sPinblock)
	{
		return cb.DEKDET(iMode, psData, iInLen, sPinblock);
		
	}
	
	/**
	 * Public, so it can be called directly. With no callback set it throws NullPointerException.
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
	public native static int Init_Api();
	/**
	设置终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static void SetParam_Api(MIR_TERM_PARAM pstTermParam);
	
	/**
	获取终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static void GetParam_Api(MIR_TERM_PARAM pstTermParam);
	
	/**
	保存终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static void SaveParam_Api(MIR_TERM_PARAM pstTermParam);
	
	/**
	添加应用参数信息，不存在则新建
	@param stApp	要添加的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int AddApp_Api(MIR_APPLIST pstApp);
	
	/**
	根据索引值获取AID参数信息
	@param iIndex	AID索引
	@param pstApp	获取到的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int GetApp_Api(int iIndex, MIR_APPLIST pstApp);
	
	/**
	删除应用参数信息
	@param psAid	要删除的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@param iAidLen	AID长度
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int DelApp_Api(byte[] psAid, int iAidLen);
	
	/**
	清空应用参数
	@return
	none
	*/
	public native static void ClearApp_Api();
	
	/**
	获取应用参数列表校验和
	@return
	校验和字符串
	*/
	public native static String GetCheckSum_Api();
	
	/**
	初始化单个AID应用数据
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int InitApp_Api();
	
	/**
	获取版本号
	@return
	版本号字符串
	*/
	public native static String GetVersion_Api();
	
	/**
	选择卡片应用
		1.  UI请求删除候选AID
		2.  UI请求继续选择流程
	@param stStatus	应用列表结构和返回终端执行结果，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int SelectApp_Api(COMMON_PPSE_STATUS stStatus, int[] pucExResult);
	
	/**
	读取应用数据
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int ReadAppData_Api();
	
	/**
	脱机数据认证
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int OfflineDataAuth_Api();
	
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
	public native static int PreProcess_Api(byte[] psSendApdu, byte[] psRecvApdu);
	
	/**
	处理限制
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int ProcRestrictions_Api();
	
	/**
	风险管理
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int RiskManagement_Api();
	
	/**
	持卡人验证
	-# UI请求执行签字界面
	-# UI请求执行联机密码
	-# UI请求执行脱机密码
	-# UI请求不再验证流程
	@param pucExResult MIR_CVM_SIGNATURE（签字）、MIR_CVM_ONLINE_PIN（联机密  码）、MIR_CVM_MOBILE（脱机密码）、MIR_CVM_NO_CVM（不再验证流程）
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int VerifyCardholder_Api(int[] pucExResult);
	
	/**
	终端行为分析
	-#     MIR_PATH_PROCTOCOL1，终端请求发起协议1的交易
	@param pucExResult     MIR_PATH_PROCTOCOL2，终端请求发起协议2的交易
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int TermActAnalyse_Api(int[] pucExResult);
	
	/**
	供内核向UI传递一些参数
	@param stOutcome	供内核向UI传递一些参数
	@return
	none
	*/
	public native static void Mir_GetOutcome_Api(MIR_OUTCOME stOutcome);
	
}
