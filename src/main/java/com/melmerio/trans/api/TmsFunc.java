package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;

public class TmsFunc {
	/**<功能描述：获取系统当前的TMS应用版本号
	 * @param   [out] byte []bufverappver 长度32bytes版本信息
	 * @return				  int
	 */
	public static int GetAppVerForTMS_Api(byte []bufverappver)
	{
		// Fixed 32-byte record. The 14-character info fills the start, and the rest is padded with
		// spaces (0x20). Example: 14 + 18 = 32 bytes.
		byte [] buf = new byte[32];
		//  通道号 + 业务代码 + 版本信息 + 报文编号

		String info = "00001001000000";
		ByteArrayUtils.copyAllBytes(buf, info.getBytes());

		// 剩余部分以空格填充
		int startPosit = ByteArrayUtils.findFirstZeroIndex(buf);
		// Counts from the first zero byte, which is right after the copied info.
		int needfill = buf.length - ByteArrayUtils.findFirstZeroIndex(buf);

		for(int j=0;j<needfill;j++){
			buf[j+startPosit] = 0x20;
		}
		ByteArrayUtils.copyAllBytes(bufverappver, buf);
		return 0;
	}
}
