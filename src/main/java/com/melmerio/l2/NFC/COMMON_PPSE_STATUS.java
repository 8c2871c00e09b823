/*
 * Output record that Common.SelectPPSE_Api fills: FCI template bytes and length, two status-word
 * bytes, result code.
 */
package com.melmerio.l2.NFC;

/********************************
 * Name:COMMON_PPSE_STATUS
 * Describe:
 * 获取PPSE返回的数据
 ********************************/
public class COMMON_PPSE_STATUS
{
	public int FCITemplateLen;
	public byte[] FCITemplate = new byte[256];
	public byte[] SW = new byte[2];
	public int retCode; // 错误代码
}
