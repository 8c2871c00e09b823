package com.melmerio.l2;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

/**
 * Binding for the PURE kernel. Unlike the other kernels it registers no callback. Results come
 * back through caller-allocated int[] arguments.
 */
public class PURE {
	/**
	 * CVM codes used by VerifyCardholder_Api, ActAnalyse_Api and Complete_Kernel_Api. No
	 * not-applicable code is defined here.
	 */
	public static final int PURE_CVM_NO_CVM												=   		0;
	public static final int PURE_CVM_SIGNATURE											=    		1;
	public static final int PURE_CVM_ONLINE_PIN										=    		2;
	
	/**
	 * Runs when PURE is first used. If the PURE library is missing, that use throws
	 * UnsatisfiedLinkError and no native method works.
	 */
	static
	{
        System.loadLibrary("PURE");
    }
	/**
	模块核心初始化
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
	public native static void SetParam_Api(PURE_TERM_PARAM pstTermParam);
	
	/**
	获取终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static void GetParam_Api(PURE_TERM_PARAM pstTermParam);
	
	/**
	保存终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static void SaveParam_Api(PURE_TERM_PARAM pstTermParam);
	
	/**
	添加应用参数信息，不存在则新建
	@param stApp	要添加的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int AddApp_Api(PURE_APPLIST pstApp);
	
	/**
	根据索引值获取AID参数信息
	@param iIndex	AID索引
	@param pstApp	获取到的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int GetApp_Api(int iIndex, PURE_APPLIST pstApp);
	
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
	获取版本号
	@return
	版本号字符串
	*/
	public native static String GetVersion_Api();
	
	/**
	获取交易结论
	@param pstOut 交易结论
	*/
	public native static void GetOutcome_Api(PURE_OUTCOME pstOut);
	
	/**
	获取卡片脚本参数
	@param pucExFlag 获取到的脚本状态
	@param pstPreScript 获取到的脚本内容
	*/
	public native static void GetScriptResult_Api(int[] pucExFlag, byte[] pstPreScript);
	
	
	/**
	初始化单个AID应用数据
	@param pucExFlag
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int InitApp_Api(int[] pucExFlag);
	
	/**
	选择卡片应用
		1.  UI请求接触式卡片
		2.  UI请求非接触式卡片
	@param stStatus	应用列表结构和返回终端执行结果，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int SelectApp_Api(COMMON_PPSE_STATUS stStatus);
	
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
	-# UI请求执行签字
	-# UI请求执行联机PIN
	-# UI请求不再验证流程
	@param pucExFlag PURE_CVM_SIGNATURE（签字）、PURE_CVM_ONLINE_PIN（联机PIN）、PURE_CVM_NO_CVM（不再验证流程）
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int VerifyCardholder_Api(int[] pucExFlag);
	
	
	
	/**
	终端行为分析
	@param pucExEvent 0：表示继续进行联机交易，
	@param pucExCVM PURE_CVM_NO_CVM（不再验证流程）,PURE_CVM_SIGNATURE（签字）、PURE_CVM_ONLINE_PIN（联机PIN）
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int ActAnalyse_Api(int[] pucExEvent, int[] pucExCVM);
	
	
	
	/**
	参数预处理
	@param psSendApdu GPO中发送报文
	@param psRecvApdu GPO返回报文
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int PreProcess_Api(byte[] psSendApdu, byte[] psRecvApdu);
	
	/**
	终端二次行为分析
	@param pucExResult1 0：表示继续进行联机交易，
	@param pucExResult2 PURE_CVM_NO_CVM（不再验证流程）,PURE_CVM_SIGNATURE（签字）、PURE_CVM_ONLINE_PIN（联机PIN）
	@param pucExResult3 0：表示继续进行发第二次GAC交易
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int Complete_Kernel_Api(int[] pucExResult1, int[] pucExResult2, int[] pucExResult3);
	
	/**
	System Response Data组织
	@param iTransResult 0：表示交易ARPC正确，1：ARPC错误，2需发起AC交易
	@param iRspFlag  联机返回标志
	@param pstAuthData 授权返回数据
	@param pstIssuerReferralScript -71脚本
	@param iIssuerReferralScriptLen  -71脚本长度
	@param pstIssuerScript -72脚本
	@param pstCryptogram 密文
	@param pstARC 联机相应码
	@param pstIDCCVM 持卡人验证数据
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int OnlineResponse_Api(byte iTransResult, byte iRspFlag, byte[] pstAuthData,
	                          byte[] pstIssuerReferralScript, int iIssuerReferralScriptLen, byte[] pstIssuerScript,
	                          byte[] pstCryptogram, byte[] pstARC, int iARCLen, byte[] pstIDCCVM,
	                          int iCVMLen);
	
}
