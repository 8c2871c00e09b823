/*
 * Bridges Java to the native CommonNFC library for EMV kernel work, exposed as static native
 * methods: CAPK storage, terminal parameters, TLV data, PPSE selection, blacklists, debug logs and
 * CAPK revocation entries. The int constants give EMV_OK as zero and each error code as a negative
 * value. The library is loaded when the class initialises. setCallback must store a CommonCB
 * before any of the private forwarding methods runs, since each one dereferences that stored
 * callback. nCanStop is shared static state that SetPiccCancelStatus overwrites.
 */
package com.melmerio.l2.NFC;

import com.melmerio.trans.api.constants.GlobalConstants;

public class Common 
{
	/**
	 * Card-source codes are not numbered in declaration order: EXICCARD is 2 while PEDPICCCARD is
	 * 3, so match by constant, not by position.
	 */
	public static final byte PEDICCARD 		= 1;
	public static final byte PEDPICCCARD 	= 3;
	public static final byte EXICCARD 		= 2;
	public static final byte EXPICCCARD 	= 4;
	
	/**
	 * Referral outcomes, kept apart from the ONLINE_* result codes below: here approval is 1,
	 * whereas ONLINE_APPROVE is 0.
	 */
	public static final int REFER_APPROVE 			= 1;		// 联机批准
	public static final int REFER_DENIAL 			= 2;		// 联机拒绝

	
	/**
	 * Success is zero and every ERR_ constant in this class is negative, so a value mapped to
	 * these constants is an error exactly when it is below zero.
	 */
	public static final int EMV_OK				= 0;		// 操作结果，成功
	public static final int ERR_EMVRSP			= -2;		// 操作结果，交易回应码非法
	public static final int ERR_APPBLOCK			= -3;		// 应用被阻断
	public static final int ERR_NOAPP			= -4;		// 没有可用应用
	public static final int ERR_USERCANCEL		= -5;		// 用户取消
	public static final int ERR_TIMEOUT			= -6;		// 超时
	public static final int ERR_EMVDATA			= -7;		// EMV数据不足
	public static final int ERR_NOTACCEPT		= -8;		// 终端不接受
	public static final int ERR_EMVDENIAL		= -9;		// 终端拒绝
	public static final int ERR_KEYEXP			= -10;		// 密钥过期
	public static final int ERR_NOPINPAD			= -11;		// 没有键盘
	public static final int ERR_NOPIN			= -12;		// Pin Bypass
	public static final int ERR_CAPKCHECKSUM		= -13;		// CAPK校验码错误
	public static final int ERR_NOTFOUND			= -14;		// 没有找到
	public static final int ERR_NODATA			= -15;		// 没有数据
	public static final int ERR_OVERFLOW			= -16;		// 溢出
	/**
	 * Codes from -101 downward form a separate block from the -2 to -16 range; -1 and -17 to -20
	 * have no constant here.
	 */
	public static final int ERR_FILE				= -101;		// 文件错误
	public static final int ERR_PARAM			= -102;		// 参数错误
	public static final int ERR_PINBLOCK			= -103;		// PIN Block
	public static final int ERR_DATA_EXIST		= -104;		// 数据已经存在
	public static final int ERR_AGAIN			= -105;		// 重试

	public static final int ERR_ICCINSERTED		= -111;		// IC卡已插入
	public static final int ERR_SEEPHONE			= -112;		// 出现另一张卡
	public static final int ERR_CLNOTALLOWED		= -113;		// 非接不允许
	public static final int ERR_SELECTNEXT		= -114;		// 多应用：选择下一个
	public static final int ERR_NOAMOUNT			= -115;		// 没有金额
	public static final int ERR_APPEXPOL			= -116;		// 过期或者超出上限金额
	
	/**
	 * Declared out of numeric order (-203, -202, -201, then -22, -21), so lookups must rely on the
	 * value, not the position.
	 */
	public static final int ERR_LOADDLL			= -203;		// 加载动态库失败
	public static final int ERR_DENIALFORECC		= -202;		// 终端决策拒绝
	public static final int ERR_READ_LAST_REC		= -201;		// 读取最后一条记录失败
	public static final int ERR_ICCBLOCK			= -22;		// 卡片被锁住
	public static final int ERR_ICCCMD			= -21;		// 接触卡执行指令出错
	public static final int ERR_USECONTACT		= -25;		// 使用接触卡
	public static final int ERR_APPEXP			= -26;		// 应用过期
	public static final int ERR_BLACKLIST		= -27;		// 黑名单
	public static final int ERR_USEOTHERCARD		= -28;		// 使用其他的卡(双免同时存在情况下，双免读到卡后,要求使用另一种方式进行交易)
	public static final int ERR_UNSUPPORTED		= -32;		// 不支持 
	public static final byte MAX_APPNAME_LEN 		= 33;
	
	/**
	 * Transaction type codes written as hex bytes, sized to fit the byte-wide
	 * COMMON_TERMINAL_PARAM.TransType field; the largest, 0x50, is 80.
	 */
	public static final byte TRAN_TYPE_GOODS 		= 0x00;
	public static final byte TRAN_TYPE_CASH 		= 0x01;
	public static final byte TRAN_TYPE_DEBITS_ADJUST = 0x02;
	public static final byte TRAN_TYPE_CASHBACK 	= 0x09;
	public static final byte TRAN_TYPE_RETURNS 	= 0x20;						// 退货
	public static final byte TRAN_TYPE_DEPOSITS 	= 0x21;						// 存款
	public static final byte TRAN_TYPE_INQUIRY 		= 0x31;						// 查询	
	public static final byte TRAN_TYPE_TRANSFER 	= 0x40;						// 转账	
	public static final byte TRAN_TYPE_PAYMENT 			= 0x50;						// 支付
	
	// trans result
    public static final byte ONLINE_FAILED = 1;       //联机失败
    /**
     * Approval is 0 and listed last, while the other outcomes run from 1 to 4, so any nonzero
     * value here means the transaction was not approved online.
     */
    public static final byte ONLINE_REFER = 2;        //联机挂起
    public static final byte ONLINE_DENIAL = 3;       //联机拒绝
    public static final byte ONLINE_ABORT = 4;        //交易终止
    public static final byte ONLINE_APPROVE = 0;      //联机成功
	
    /**
     * FULL_MATCH is 1 and PART_MATCH is 0, so a match mode stored as a plain flag reads as true
     * for full match.
     */
    public static final byte FULL_MATCH = 1;	              ///< 完全匹配
    public static final byte PART_MATCH = 0;	     //<不完全匹配

	/**
	 * Starts at 1; because it is public and static, SetPiccCancelStatus or any other class can
	 * overwrite it for every caller at once.
	 */
	public static int nCanStop = 1;

	/**
	 * Runs once at class initialisation, before any native method can be bound; if CommonNFC
	 * cannot be loaded, UnsatisfiedLinkError propagates and later uses of the class fail.
	 */
	static 
	{
        System.loadLibrary("CommonNFC");
    }

    /**
     * One shared callback: a later setCallback call replaces the earlier one for every caller.
     */
    private static CommonCB callback;
    public static void setCallback(CommonCB callback)
    {
    	Common.callback = callback;
    }
    
    /**
     * Private, with no Java caller in this class; like GetDateTime and ReadSN it only forwards to
     * the stored CommonCB, throwing NullPointerException if setCallback was never called.
     */
    private static int GetUnknowTLV(int Tag, byte szDataOut[], int nLenIn)
    {
    	return callback.GetUnknowTLV(Tag, szDataOut, nLenIn);
    }
    
    private static int GetDateTime(byte[] buffer)
    {
    	return callback.GetDateTime(buffer);
    }
    
    private static int ReadSN(byte[] buffer)
    {
    	return callback.ReadSN(buffer);
    }
    
    /**
     * Native entry points; each throws UnsatisfiedLinkError at call time if the loaded library
     * lacks a matching symbol.
     */
    public native static int Init_Api(); 
    /**
     * CAPK calls pass the key as an EMV_CAPK object, plus its RID bytes and index where a single
     * key is addressed.
     */
    public native static int SearchCapk_Api(EMV_CAPK pstCapk, byte [] aucRidIn, byte ucCapkIndexIn);
    public native static int AddCapk_Api(EMV_CAPK pstCapk);
    public native static void ClearCapk_Api();
    public native static int GetCapk_Api(int nIndexIn, EMV_CAPK pstCapk);
    public native static int DelCapk_Api(byte ucCapkIndexIn, byte [] aucRidIn);
    public native static int CheckCapk_Api(byte [] pucCapkInfoIn, byte [] pucCheckSumIn);
	/**
	 * The final modifier only stops the parameter from being reassigned; the fields of the passed
	 * COMMON_TERMINAL_PARAM stay writable, so GetParam_Api can fill them in place.
	 */
	public native static void SetParam_Api(final COMMON_TERMINAL_PARAM stTerminalParamIn); 
	public native static void GetParam_Api(final COMMON_TERMINAL_PARAM stTerminalParamIn);
	public native static void SaveParam_Api(final COMMON_TERMINAL_PARAM stTerminalParamIn);
	// 设置临时tlv
	public native static int SetTLV_Api(int nTagIn, byte[] pucBuffIn, int nLenIn); 
	// 从临时tlv获取
	public native static int GetTLV_Api(int nTagIn, byte[] pucBuffOut, int[] pnLenOut);
	// 获取交易过程当中的属性
	public native static int GetTagAttr_Api(int nTag);
	// 设置ic卡测试类型
	public native static int SetIcCardType_Api(byte ucIccTypeIn, byte ucEMVTypeIn);
	public native static int GetIcCardType_Api();
	/**
	 * Results land in the caller's COMMON_PPSE_STATUS, so the object must be allocated first; its
	 * FCITemplate array is fixed at 256 bytes.
	 */
	public native static int SelectPPSE_Api(final COMMON_PPSE_STATUS PPSEStatusOut);
	/**
	 * Returns a Java String directly, unlike the other getters, which fill caller-supplied arrays
	 * or objects.
	 */
	public native static String GetVersion_Api();
	
	/*
     * 功能：添加黑名单
     * 参数:
     * CardNoIn :要加入的卡号,字符串
     * ucCardSNIn :要加入的流水卡号
     */
	public native static int AddBlackList_Api(final String CardNoIn, byte ucCardSNIn);

	/*
     * 功能：删除黑名单
     * 参数:
     * CardNoIn :要删除的卡号,字符串
     * ucCardSNIn :要删除的流水卡号
     */
	public native static int DelBlackList_Api(final String CardNoIn, byte ucCardSNIn);
	/*
     * 功能：获取黑名单第n个黑名单
     * 参数:
     * nIndexIn:
     * szCardNoOut :输出卡号,字符串
     * pucCardSNOut :输出流水卡号
     */
	public native static int GetBlackList_Api(int nIndexIn,final byte []szCardNoOut,final byte[]pucCardSNOut);
	/*
     * 功能：清空黑名单
     */
	public native static void ClearBlackList_Api();
	
	/*
     * 功能：调试
     * 参数:
     * Enable :1:开启调试 0:关闭调试
     */
	public native static void DbgEN_Api(int Enable);

	/*
     * 功能：查询调试信息文件长度
     * 返回值:调试信息长度
     */
	public native static int DbgGetFileLen_Api();
	
	/*
     * 功能：删除调试信息文件
     */
	public native static void DbgDelLog_Api();
	
	/*
     * 功能：通过偏移和长度获取调试信息
     * 参数:
     *  Offset 偏移
     *  pBuffer:保存返回的数据
     *  LenIn:保存要获取的长度,同时会返回实际获取到的长度
     */
	public native static int DbgReadLogByPosLen_Api(int Offset,byte[] pBuffer,int[] LenIn);

	/*
     * 功能：读取调试信息
     * 参数:
     *  pBuffer:保存返回的数据
     *  LenIn:保存要获取的长度,同时会返回实际获取到的长度
     */

	public native static int DbgReadLog_Api(byte[] pBuffer,int[] LenIn);

	/*
     * 功能:清空CAPK的吊销信息
     */
	public native static void ClearIPKRevoke_Api();
	
	/*
     * 功能:获取CAPK的吊销信息
     */
	public native static int GetIPKRevoke_Api(int IdxIn,byte[]ridout,byte[]IPKRevocationOut,byte[]SeriaOut);
	
	/*
     * 功能:删除CAPK的吊销信息
     */
	public native static int DelIPKRevoke_Api(final byte[]ridIn,byte index,final byte[]SeriaIn);
	
	/*
     * 功能:增加CAPK的吊销信息
     */
	public native static int AddIPKRevoke_Api(final byte[]ridIn,byte index,final byte[]SeriaIn);

	/**
	 * Writes the shared nCanStop flag, so the change is seen by every user of the class.
	 */
	public static void SetPiccCancelStatus(int status)
	{
		nCanStop = status;
	}

	/*
	*功能获取当前文件路径
	* 参数curpath 获取到当前路径
	* 返回1
	*/
	public static int GetCurrentPath(byte[] pucPathOut)
	{
		// Diagnostic markers printed to standard output around the path; they do not affect the
		// copied bytes or the return value.
		System.out.println("jnimsg-111");
		System.out.println(GlobalConstants.CurAppDir);
		System.out.println("jnimsg-222");
		// pucPathOut must hold at least the encoded byte length of CurAppDir, or arraycopy throws. No
		// terminator is written; later bytes keep their old contents.
		byte[] pathBytes = GlobalConstants.CurAppDir.getBytes();
		// The byte count comes from String.getBytes() with the platform default charset, so a
		// non-ASCII path can take more bytes than it has characters.
		System.arraycopy(pathBytes, 0, pucPathOut, 0, pathBytes.length);
		// Returns 1 on every path that does not throw.
		return 1;
	}
	
}
