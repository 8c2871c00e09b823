package com.melmerio.l2;

import com.melmerio.l2.NFC.APDU_RESP_EMV;
import com.melmerio.l2.NFC.APDU_SEND_EMV;
import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

/**
 * Binding for the PayPass kernel. It loads the PayPass library, holds one callback, and also
 * exposes the torn-record and DE calls.
 */
public class PayPass {
	
	static
	{
        // Runs when PayPass is first used. A missing library gives UnsatisfiedLinkError there.
        System.loadLibrary("PayPass");
    }

	/**
	 * Same values as the AMEX path codes: 1 and 2.
	 */
	public static final int PAYPASS_PATH_MCHIP 	= 			1;
	public static final int PAYPASS_PATH_MAGSTRIPE	=  		2;
	
	/**
	 * CVM codes run from 0 to 3, and PAYPASS_CVM_NA is 0x0F (15).
	 */
	public static final int PAYPASS_CVM_NO_CVM = 	0x00;
	public static final int PAYPASS_CVM_SIGNATURE =	0x01;
	public static final int PAYPASS_CVM_ONLINE_PIN =	0x02;
	public static final int PAYPASS_CVM_CCV = 		0x03;
	public static final int PAYPASS_CVM_NA = 		0x0F;
	
	/**
	 * Nothing in this class uses the DD_TYPE_ codes.
	 */
	public static final int DD_TYPE_EI = 0;
	public static final int DD_TYPE_FULL = 1;
	
	//设置回调接口
	public static void setCallback(PayPassCB back){
		// There is one callback for the whole process. cb starts null and a later call replaces
		// it.
		cb = back;
	}
	
	private static PayPassCB cb = null;
	
	/**
	 * Nothing in this class calls it. It forwards to cb without a null check.
	 */
	private static int DEKDET(int iMode, byte[] psData, int iInLen, byte[] pszPin)
	{
		return cb.DEKDET(iMode, psData, iInLen, pszPin);
		
	}
	/**
	 * Does nothing. All three arguments are ignored.
	 */
	private static void DebugIccCommand(APDU_SEND_EMV stSend, APDU_RESP_EMV stResp, int iRet){
		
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
	public native static void SetParam_Api(PAYPASS_TERM_PARAM pstTermParam);
	
	/**
	获取终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static void GetParam_Api(PAYPASS_TERM_PARAM pstTermParam);
	
	/**
	保存终端参数
	@param stTermParam	终端参数结构
	@return
	none
	*/
	public native static  void SaveParam_Api(PAYPASS_TERM_PARAM pstTermParam);
	
	/**
	添加应用参数信息，不存在则新建
	@param stApp	要添加的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int AddApp_Api(PAYPASS_APPLIST pstApp);
	
	/**
	根据索引值获取AID参数信息
	@param iIndex	AID索引
	@param pstApp	获取到的应用信息结构，当操作结果为ERR_PARAM表示参数错误
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int GetApp_Api(int iIndex, PAYPASS_APPLIST pstApp);
	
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
	获取版本号
	@return
	版本号字符串
	*/
	public native static String GetVersion_Api();
	
	/**
	获取交易结论
	@param pstOut 交易结论
	*/
	public native static void GetOutcome_Api(PAYPASS_OUTCOME pstOut);
	
	/**
	手动输入录入参数
	@param psDEData 传入输入数据
	*/
	public native static void SaveDEParam_Api(PAYPASS_DE_PARAM psDEData);
	
	/**
	手动输入录入参数
	@param psDEData 传入输入数据
	*/
	public native static void SetDEParam_Api(PAYPASS_DE_PARAM psDEData);
	
	/**
	手动输入录入参数
	@param psDEData 传入输入数据
	*/
	public native static void GetDEParam_Api(PAYPASS_DE_PARAM psDEData);
	
	/**
	增加详细数据元
	@param pstDET 增加的数据元数据
	*/
	public native static void DET_Api(int iTag, byte[] pstDET);
	
	public native static void AddDetTag(int[] pTagList, int ntag);
	
	public  native static void AddDetTag_Clear();
	
	public native static int SetDEFlag(int nFlag);//0:不调用 1: 调用
	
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
	终端行为分析
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int TermActAnalyse_Api();
	
	/**
	读卡行为分析
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int CardActAnalyse_Api(int[] pExFlag);
	
	/**
	处理限制
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int ProcRestrictions_Api();
	

	/**
	用户交互
	-# UI请求执行签字界面
	-# UI请求执行联机密码
	-# UI请求执行脱机密码
	-# UI请求执行联机密码下脱机密码
	-# UI请求不再验证流程
	@param pExFlag 返回标识
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int VerifyCardholder_Api(int[] pExFlag);
	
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
	处理磁条卡交易
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int ProcMSTrans_Api();
	
	/**
	完成磁条卡交易
	@param pExFlag 返回交易结果
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int CompleteMSTrans_Api(int[] pExFlag);
	
	/**
	完成PayPass交易
	@param pExFlag 返回交易结果
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int CompleteTrans_Api(int[] pExFlag);
	
	/**
	筛选cleartorn记录
	@return 返回cleartorn记录
	
	*/
	public native static PAYPASS_TORN_RECORD CleanTornRecord_Api();

	/**
	清除所有torn记录
	*/
	public native static void CleanAllTornRecord_Api();
	
	/**
	发声
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static int BuzzerLed();

}
