/*
 * Gathers SM-named cryptographic entry points. SMSetSlot_Api records the chosen slot in
 * g_smpsam_slot and initialises low-numbered slots through IcApi. Sm4_Api hands its arguments
 * straight to MathsApi.Sm4Calc_Api.
 */
package com.melmerio.trans.api;

/**
 * ClassName: SmApi
 * Function: 国密模块类 ...
 */
public class SmApi {
	/**
	 * Slot markers 251 to 255. All lie at or above 0xCF, so passing one to SMSetSlot_Api stores it
	 * without any card initialisation.
	 */
	private static final int SMSLOT_NULL = 255;
	private static final int SMSLOT_INBOARD = 254;
	private static final int SMSLOT_PED = 253;
	private static final int SMSLOT_PP = 252;
	private static final int SMSLOT_SOFT = 251;

	private static int gPinpadSmMode = SMSLOT_INBOARD;
	private static int g_smpsam_slot = SMSLOT_NULL;

	private static byte [] PvKey = new byte [128];
	private static byte [] puKey = new byte [128];
	private static int Sm2KeyGen = 0;
	private static final int CURVE_TYPE_SM = 1;
	public static int Sm2ExportPK_Api(int dwMode , byte [] pucPublicKey)
	{
		//TODO
		return 1;
	}
	public static int SMSetSlot_Api(int dwSlotNo)
	{
		int nRet = 0;
		byte[] ucAtr = new byte[256];
		byte[] pusAtrLen = new byte[4];
		// Stored before initialisation, so the slot stays recorded even when IccInit_Api fails and
		// 1 is returned.
		g_smpsam_slot = dwSlotNo;
		// Only slots below 0xCF are initialised, into local reply buffers that are then discarded.
		// For example, slot 0 goes through IccInit_Api, while SMSLOT_PED (253) skips straight to
		// returning 0.
		if(dwSlotNo < 0xCF)
		{
			nRet = IcApi.IccInit_Api(dwSlotNo, 2, ucAtr, pusAtrLen);
			if(nRet != 0)
				return 1;
		}
		return 0;
	}
	public static int Sm1_Api(byte[] input, int in_len, byte[] key, byte[] output, int mode)
	{
		//TODO
		return 1;
	}
	public static int Sm4_Api(byte[] input, int in_len, byte[] key, byte[] output, int mode)
	{
		// Returns MathsApi's result unchanged, with output filled by that call.
		return MathsApi.Sm4Calc_Api(input, in_len, key, output, mode);
	}
	public static int Sm2Sign_Api(byte []DgstIN, int dgstlen, byte [] ID, byte [] pucPuKey, byte [] pucPvKey, byte [] sign, int datalen)
	{
		int nRet = 1;
		//TODO
		return nRet;
	}
	public static int Sm2Verify_Api(byte []DgstIN, int dgstlen, byte [] ID, byte [] pucPuKey, byte [] sign, int datalen)
	{
		int nRet = 1;
		//TODO
		return nRet;
	}
	public static int Sm2Init_Api(int dwMode)
	{
		return 0;
	}
	public static int SM3Hash_Api(byte []DgstIN, int dgstlen, byte []pucData)
	{
		int ret = 1;
		//TODO
		return ret;
	}

	/**<SM算法获取随机数
	 *
	 * @param rnd_len               随机数长度
	 * @param rnd                   随机数
	 * @return                      0 成功，其他值失败
	 */
	public static int SmGetRand_Api (int rnd_len, byte []rnd)
	{
		//TODO
		return 1;
	}

}
