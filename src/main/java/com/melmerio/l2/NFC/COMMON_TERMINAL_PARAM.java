package com.melmerio.l2.NFC;

/********************************
 * Name: COMMON_TERMINAL_PARAM
 * Describe:
 * 终端参数结构
 ********************************/
public class COMMON_TERMINAL_PARAM
{
    /**
     * Arrays have fixed lengths; write into them in place rather than replacing them, so each
     * field keeps its size.
     */
    public byte[] MerchName = new byte[128]; 			// 商户名称
    public byte[] MerchCateCode = new byte[2]; 			// 商户类别码
    public byte[] MerchId = new byte[15]; 				// 商户号
    public byte[] TermId = new byte[8]; 				// 终端编号
    /**
     * Java bytes are signed, so mask with 0xFF before comparing values above 0x7F.
     */
    public byte TerminalType; 				// 终端类型
    public byte[] ReferCurrCode = new byte[2]; 			// 参考货币代码
    public byte ReferCurrExp; 				// 参考货币指数
    public long ReferCurrCon; 				// 参考货币转换    
    public byte[] CountryCode = new byte[2]; 				// 国家代码
    public byte[] TransCurrCode = new byte[2]; 			// 交易货币代码
    public byte TransCurrExp; 				// 交易货币指数
    public byte[] AcquierId = new byte[12]; 				// 收单行标识
    public byte TransType; 				// 交易类型
}
