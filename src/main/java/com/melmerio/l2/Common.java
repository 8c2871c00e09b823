package com.melmerio.l2;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;
import com.melmerio.l2.NFC.COMMON_TERMINAL_PARAM;
import com.melmerio.l2.NFC.EMV_CAPK;
import com.melmerio.trans.api.constants.GlobalConstants;

/**
 * Shared layer for CAPK, revocation, blacklist, TLV and debug-log calls. It needs the Common
 * library loaded below.
 */
public class Common {
	
	static
	{
        // Loaded when Common is first used. A missing library shows up there as
        // UnsatisfiedLinkError.
        System.loadLibrary("Common");
    }
	/**
	 * The documentation for SetIcCardType_Api lists 2 and 4, which are the EX codes.
	 */
	public static final byte PEDICCARD = 	1;
	public static final byte PEDPICCCARD =	3;
	public static final byte EXICCARD =		2;
	public static final byte EXPICCCARD =	4;

	/**
	 * EMV_OK is 0 and every ERR_ code is negative, so ret < 0 marks a failure. The values have
	 * gaps, and -3 and -4 are listed out of numeric order.
	 */
	public static final int EMV_OK			   	=	0x00;
	public static final int ERR_EMVRSP         	=	-2;
	public static final int ERR_USERCANCEL	   	=	-5;
	public static final int ERR_TIMEOUT			=	-6;
	public static final int	ERR_EMVDATA			=	-7;
	public static final int	ERR_NOTACCEPT		=   -8;
	public static final int ERR_EMVDENIAL		=	-9;
	public static final int ERR_KEYEXP			=   -10;
	public static final int ERR_NOPINPAD		=   -11;
	public static final int ERR_NOPIN			=   -12;
	public static final int ERR_CAPKCHECKSUM	=	-13;
	public static final int ERR_NOTFOUND		=	-14;
	public static final int ERR_NODATA			=	-15;
	public static final int ERR_OVERFLOW		=	-16;
	public static final int ERR_APPBLOCK		=   -3;
	public static final int ERR_NOAPP			=   -4;
	public static final int ERR_ICCBLOCK		=   -22;
	public static final int ERR_ICCCMD			=   -21;

	public static final int ERR_USECONTACT		=	-25;
	public static final int ERR_APPEXP			=	-26;
	public static final int ERR_BLACKLIST		=	-27;
	public static final int ERR_USEOTHERCARD	=	-28;
	public static final int ERR_UNSUPPORTED		=	-32;
	public static final int ERR_FILE			=   -101;
	public static final int ERR_PARAM			=	-102;
	public static final int ERR_PINBLOCK		=  -103;
	public static final int ERR_DATA_EXIST		=	-104;
	public static final int ERR_AGAIN			=	-105;
	public static final int ERR_ICCINSERTED		=	-111;
	public static final int ERR_SEEPHONE		=	-112;
	public static final int ERR_CLNOTALLOWED	=	-113;
	public static final int ERR_SELECTNEXT		=	-114;
	public static final int ERR_NOAMOUNT		=	-115;
	public static final int ERR_APPEXPOL		=	-116;
	
	/**
	 * The -2xx codes form a group separate from the -1xx ones.
	 */
	public static final int ERR_READ_LAST_REC = -201;
	public static final int ERR_DENIALFORECC  = -202;
	public static final int ERR_LOADDLL       = -203;

	/**
	 * REFER_ codes are ints, while the ONLINE_ codes below are bytes.
	 */
	public static final int REFER_APPROVE		= 1;
	public static final int REFER_DENIAL		= 2;

	public static final byte ONLINE_APPROVE		= 0;
	public static final byte ONLINE_FAILED		= 1;
	public static final byte ONLINE_REFER		= 2;
	public static final byte ONLINE_DENIAL		= 3;
	public static final byte ONLINE_ABORT		= 4;

	public static final byte FULL_MATCH			= 1;
	public static final byte PART_MATCH			= 0;
	/**
	 * 0x21 is 33.
	 */
	public static final byte MAX_APPNAME_LEN	= 0x21;

	//交易设置
	public static final byte TRAN_TYPE_GOODS		= 0x00;
	public static final byte TRAN_TYPE_CASH			= 0x01;
	public static final byte TRAN_TYPE_DEBITS_ADJUST = 0x02;
	public static final byte TRAN_TYPE_CASHBACK	= 0x09;
	public static final byte TRAN_TYPE_DEPOSITS	= 0x21;
	public static final byte TRAN_TYPE_RETURNS		= 0x20;
	public static final byte TRAN_TYPE_PAYMENT		= 0x50;
	public static final byte TRAN_TYPE_TRANSFER	= 0x40;
	public static final byte TRAN_TYPE_INQUIRY		= 0x31;

	/**
	 * Public and mutable. Only SetPiccCancelStatus writes it in this class. It starts at 1.
	 */
	public static int nCanStop = 1;
	

	//设置回调接口
	public static void setCallback(CommonCB back){
		// One CommonCB serves the whole process. cb starts null, so this must run before any of
		// the forwarders below is reached.
		cb = back;
	}
	
	private static CommonCB cb = null;
	
    /**
     * None of these four forwarders is called from Java here. Each one dereferences cb without a
     * check.
     */
    private static int GetUnknowTLV(int tag, byte[] value, int iValueLen) {
		return cb.GetUnknowTLV(tag,value,iValueLen);
	}
	private static int GetDateTime(byte[] sDateTime) {
		return cb.GetDateTime(sDateTime);
	}
	private static int GetRandom() {
		return cb.GetRandom();
	}
	private static int ReadSN(byte[] sn) {
		return cb.ReadSN(sn);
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
	
	public native static  void SetParam_Api(COMMON_TERMINAL_PARAM stTermParam);
	/**
	
	获取终端参数
	@param stTermParam	终端参数结构
	@return
	 none
	*/
	public native static  void GetParam_Api(COMMON_TERMINAL_PARAM stTermParam);
	/**
	保存终端参数
	@param stTermParam	终端参数结构
	@return
	 none
	*/
	public native static  void SaveParam_Api(COMMON_TERMINAL_PARAM stTermParam);
	/**
	添加证书
	@param stTermParam	证书参数参数结构
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int AddCapk_Api(EMV_CAPK pstCapk);
	/**
	获取证书参数
	@param iIndex	公钥索引
	@param pstCapk	获取到的公钥信息
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int GetCapk_Api(int iIndex, EMV_CAPK pstCapk);
	/**
	清空全部证书操作
	@return
	none
	*/
	public native static  void ClearCapk_Api();
	/**
	根据输入的RID和证书索引进行删除
	@param psRid	注册应用提供者标识RID
	@param ucIndex	证书索引
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int DelCapk_Api(byte ucIndex,  byte[] psRid);
	/**
	校验证书和校验和
	此API调用之前，必须调用DllEmv_AddCapk_Api加载所有公钥
	DllEmv_GetCheckSum_Api也要在之前调用，否则会返回ERR_FILE
	@param psRid	注册应用提供者标识RID
	@param psChecksum	CA公钥校验和
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int CheckCapk_Api( byte[] psRid,  byte[] psChecksum);
	/**
	添加撤销列表
	@param psRid	注册应用提供者标识RID
	@param ucCAPKIndex	CA公钥索引
	@param psCertSn	IPK证书序列号
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int AddIPKRevoke_Api( byte[] psRid, byte ucCAPKIndex,  byte[] psCertSn);
	/**
	撤销列表进行删除
	@param psRid	注册应用提供者标识RID
	@param ucCAPKIndex	CA公钥索引
	@param psCertSn	IPK证书序列号
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int DelIPKRevoke_Api( byte[] psRid, byte ucCAPKIndex,  byte[] psCertSn);
	/**	
	获取制定索引号的撤销证书列表
	@param iIndex	撤销列表索引
	@param psRid	注册应用提供者标识RID
	@param psCertSn	IPK证书序列号
	@param pucAuthCode	授权编码
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int GetIPKRevoke_Api(int iIndex, byte[] psRid, byte[] psCertSn, byte[] pucAuthCode); 
	/**
	清空全部撤销证书列表
	return
	none
	*/
	public native static  void ClearIPKRevoke_Api();
	/**
	增加黑名单
	@param psPAN	卡号
	@param ucPANSn	卡序列号
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int AddBlackList_Api( String psPAN, byte ucPANSn);
	/**
	删除黑名单
	@param psPAN	卡号
	@param ucPANSn	卡序列号
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int DelBlackList_Api( String psPAN, byte ucPANSn);
	/**
	获取黑名单列表
	@param iIndex	黑名单卡号索引
	@param psPAN	卡号
	@param ucPANSn	卡序列号
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public native static  int GetBlackList_Api( int iIndex, byte[] psPAN, byte[] ucPANSn);
	/**
	清空全部黑名单
	@return
	none
	*/
	public native static  void ClearBlackList_Api();
	/**
	获取版本号
	@return
	版本号字符串
	*/
	public native static  String GetVersion_Api();
	/**
	添加、修改指定Tag数据
 	@param iTagData	数据标签
	@param psTagData	Tag数据内容
	@param iTagDataLen	Tag数据内容长度
	@return
		EMV_OK: 成功
	其他:失败
	*/
	public static native int SetTLV_Api( int iTagData, byte[] psTagData, int iTagDataLen);
	/**
	提取指定Tag数据
	@param iTagData	数据标签
	@param psTagData	Tag数据内容
	@param piTagDataLen	Tag数据内容长度
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int GetTLV_Api( int iTagData, byte[] psTagData, int[] piTagDataLen);
	/**
	提取指定Tag数据属性
	@param iTagData	数据标签
	@return
	Tag数据属性
	*/
	public static native int GetTagAttr_Api( int iTagData);
	/**
	设置IC卡类型
	@param type	2:EXIC, 4:EXICCARD
	@param status	0:SW1SW2 0x90 0x00  1:SW1SW2 0x91 0x00
	@return
	EMV_OK: 成功
	其他:失败
	*/
	public static native int SetIcCardType_Api(byte type, byte status);
	/**
	获取IC卡类型
	@return
	EXIC, EXPICCARD
	*/
	public static native int GetIcCardType_Api();

	/**
	 * Takes an int and stores it as is. A nonzero value other than 1 is not turned into 1.
	 */
	public static  void SetPiccCancelStatus(int can) //TRUE 为可以停止FALSE不可以停止
	{
		nCanStop = can;
	}
	public static  native void DbgDelLog_Api();
	public static  native int DbgGetFileLen_Api();
	public static native void DbgEN_Api(int en);
	public static native int DbgReadLog_Api(byte[] pszBuf, int[] pszLen);
	public static native int DbgReadLogByPosLen_Api(int pos, byte[] pszBuf, int[] pszLen);

	//将当前应用目录写入缓冲区
	public static int GetCurrentPath(byte[] pszAppDir)
	{
		// Copies the bytes of CurAppDir to the front of pszAppDir and writes no terminator.
		// pszAppDir must hold at least the encoded byte length of CurAppDir, or arraycopy throws
		// IndexOutOfBoundsException. Every path that completes returns 1.
		System.out.println("jnimsg-111");
		System.out.println(GlobalConstants.CurAppDir);
		System.out.println("jnimsg-222");
		// For a 12-character directory, bytes 0 to 11 are overwritten and the rest of pszAppDir is
		// left unchanged.
		byte[] pathBytes = GlobalConstants.CurAppDir.getBytes();
		System.arraycopy(pathBytes, 0, pszAppDir, 0, pathBytes.length);
		return 1;
	}

	public static native int SelectPPSE_Api(COMMON_PPSE_STATUS stTermParam);

}
