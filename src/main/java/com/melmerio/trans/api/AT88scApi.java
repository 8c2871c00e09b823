/*
 * Exposes static wrappers for 102 and 1608 card operations, power and key calls, forwarding each
 * to the settingsService of the SdkServiceConnector singleton and turning a RemoteException into
 * -1 or null. Area 0 of the 102 card is handled locally as a 22-byte image: bytes 0-1 come from
 * icc102ReadMfrsShortCode_Api, 2-9 from icc102ReadMfrsLoneCode_Api, 10-11 stay 0xFF, 12-13 come
 * from the error count block and 14-21 from the code-protected block. Reads build that image
 * through get102CardZeroAreaData and two helpers. Area-0 writes and erases map offset 2 onto
 * icc102WriteCardMfrsData_Api and offsets 14-21 onto the code-protected block.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.SdkServiceConnector;

import android.os.RemoteException;
import android.util.Log;

public class AT88scApi {
    private static final String TAG = "AT88scApi";
    /**
     * Returned negated, as -241, when an area-0 offset or length falls outside the ranges the
     * local helpers accept.
     */
    private static final int EPARAM = 241;
    /**
     * Area 0 is erased locally by earse102CardZeroData, which writes 0xFF bytes, while other areas
     * go to eraseEzData. Only RemoteException is caught, and it becomes -1.
     */
    public static int EarseEzData_Api(int area, int offset, int len) {
        try {
            if(area ==0){
                return earse102CardZeroData(offset, len);
            }else {
                return SdkServiceConnector.getInstance().settingsService.eraseEzData(area, offset, len);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int Get1608ConfigZoneData(int offset, int len, byte[] buff) {
        try {
            return SdkServiceConnector.getInstance().settingsService.get1608ConfigZoneData(offset, len, buff);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int GetEzKey(int KeyType, int KeyIndex, byte[] pKey) {
        try {
            return SdkServiceConnector.getInstance().settingsService.getEzKey(KeyType, KeyIndex, pKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int Verify102EzKey_Api(int keyType, int keyIndex, byte[] pKey) {

        try {
            return SdkServiceConnector.getInstance().settingsService.verify102EzKey(keyType, keyIndex, pKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102CheckCardType_Api(byte[] cardtype) {

        try {
            return SdkServiceConnector.getInstance().settingsService.check102CardType(cardtype);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * For area 0, the span from offset to offset+len-1 of the 22-byte image is copied to the start
     * of pchResp. Areas 1 and 2 pass through the empty branches to read102AppArea, and any other
     * area returns -1 with no remote call.
     */
    public static int icc102ReadAppArea_Api(int area, int offset, int len, byte[] pchResp) {
        if(area == 0){
            // This is null when a helper read fails or when the part past byte 12 would end beyond
            // byte 22. Spans the helpers do not cover come back as 0xFF filler.
            byte[] cardZeroAreaData = get102CardZeroAreaData(offset, len);
            if(cardZeroAreaData != null){
                ByteArrayUtils.copyBytes(pchResp, 0, cardZeroAreaData, offset, len);
                return 0;
            }else {
                return -1;
            }
        }else if(area == 1){

        }else if( area == 2){

        }else {
            return -1;
        }
        try {
            return SdkServiceConnector.getInstance().settingsService.read102AppArea(area, offset, len, pchResp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102ReadCodeProtectedBlock_Api(int StartAddr, int cnt, byte[] pchCodeProtectedBlock) {
        try {
            return SdkServiceConnector.getInstance().settingsService.read102CodeProtectedBlock(StartAddr, cnt, pchCodeProtectedBlock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102ReadErrorCountBlock_Api(byte[] pchErrCntBlock) {
        try {
            return SdkServiceConnector.getInstance().settingsService.read102ErrorCountBlock(pchErrCntBlock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static byte[] icc102ReadMfrsLoneCode_Api() {
        try {
            return SdkServiceConnector.getInstance().settingsService.read102MfrsLoneCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] icc102ReadMfrsShortCode_Api() {
        try {
            return SdkServiceConnector.getInstance().settingsService.read102MfrsShortCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int icc102ReadPwdErrorCount_Api() {

        try {
            return SdkServiceConnector.getInstance().settingsService.read102PwdErrorCount();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static byte[] icc102ReadTestBlock_Api() {
        try {
            return SdkServiceConnector.getInstance().settingsService.read102TestBlock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int icc102UpdatePwd_Api(byte[] pchOldPwd) {
        try {
            return SdkServiceConnector.getInstance().settingsService.update102Pwd(pchOldPwd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102VerifyPwd_Api(byte[] pchNewPwd) {
        try {
            return SdkServiceConnector.getInstance().settingsService.verify102Pwd(pchNewPwd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Area 0 uses the array length as len, so offset 2 needs exactly 8 bytes, and nStartAddr is
     * widened from byte. A null pchDataIn for area 0 throws NullPointerException, which is not
     * caught. Other areas go straight to write102AppArea.
     */
    public static int icc102WriteAppArea_Api(byte nArea, byte nStartAddr, byte[] pchDataIn) {
        try {
            if(nArea == 0){
                return write102CardZeroData(nStartAddr, pchDataIn.length, pchDataIn);
            }else {
                return SdkServiceConnector.getInstance().settingsService.write102AppArea(nArea, nStartAddr, pchDataIn);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102WriteCardMfrsData_Api(byte[] pchMfrsData) {
        try {
            return SdkServiceConnector.getInstance().settingsService.write102CardMfrsData(pchMfrsData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102WriteCodeProtectedBlock_Api(int StartAddr, int cnt, byte[] pchDataIn) {
        try {
            return SdkServiceConnector.getInstance().settingsService.write102CodeProtectedBlock(StartAddr, cnt, pchDataIn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc102WriteTestBlock_Api(byte[] pchDataIn) {
        try {
            return SdkServiceConnector.getInstance().settingsService.write102TestBlock(pchDataIn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc1608Certify_Api() {
        try {
            return SdkServiceConnector.getInstance().settingsService.certify1608();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc1608CheckCardType_Api(byte[] pchData) {
        try {
            return SdkServiceConnector.getInstance().settingsService.check1608CardType(pchData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc1608Read_Api(byte nAdd, byte nLen, byte[] pchData) {
        try {
            return SdkServiceConnector.getInstance().settingsService.read1608(nAdd, nLen, pchData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc1608SelectUserArea_Api(byte nArea) {
        try {
            return SdkServiceConnector.getInstance().settingsService.select1608UserArea(nArea);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc1608VerifyKey_Api(byte nKeyType, byte[] pchKey, byte nKeyIndex) {
        try {
            return SdkServiceConnector.getInstance().settingsService.verify1608Key(nKeyType, pchKey, nKeyIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int icc1608Write_Api(byte nAdd, byte nLen, byte[] pchData) {
        try {
            return SdkServiceConnector.getInstance().settingsService.write1608(nAdd, nLen, pchData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int powerDown_Api() {
        try {
            return SdkServiceConnector.getInstance().settingsService.powerDown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int powerOn_Api() {
        try {
            return SdkServiceConnector.getInstance().settingsService.powerOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int IccDetect_Api(int slot){
        return IcApi.IccDetect_Api(slot);
    }

    /**
     * Erases an area-0 span by writing 0xFF bytes. Offsets 2-9 always rewrite the full 8-byte
     * block, and if the span ends past byte 13 they also clear the code-protected block from index
     * 0 to the end: offset 2 with len 18 gives EndOffset 20 and newLen 6, which clears card bytes
     * 14-19. Offsets 14-21 clear only the requested part, and offsets 0, 1, 10-13 and 22 or more
     * return -241. The first failing write's code is returned and later writes are skipped.
     */
    private static int earse102CardZeroData(int offset, int len) {
        int ret = 0;

        if (offset < 10 && offset > 1) {
            int EndOffset = offset + len;
            // A range ending by byte 10 rewrites all 8 manufacturer bytes, not just the requested
            // span. A range ending at 11-13 takes the same branch.
            if (EndOffset <= 13) {
                byte[] FZ_IZdata = new byte[8];
                ByteArrayUtils.fillBytes(FZ_IZdata, 255, FZ_IZdata.length);
                ret = icc102WriteCardMfrsData_Api(FZ_IZdata);
                if (ret != 0) return ret;
            } else if (EndOffset > 13) {
                byte[] FZ_IZdata = new byte[8];
                ByteArrayUtils.fillBytes(FZ_IZdata, 255, FZ_IZdata.length);
                ret = icc102WriteCardMfrsData_Api(FZ_IZdata);
                if (ret != 0) return ret;
                int newLen = EndOffset - 14;
                byte[] CPZdata = new byte[newLen];
                ByteArrayUtils.fillBytes(CPZdata, 255, newLen);
                ret = icc102WriteCodeProtectedBlock_Api(0, newLen, CPZdata);
                if (ret != 0) return ret;
            } else {

            }
        } else if (offset < 22 && offset > 13) {
            // A span must end by byte 22: offset 16 with len 7 reaches 23 and is rejected.
            if ((offset + len) > 22)
                return -EPARAM;

            byte[] CPZdata = new byte[len];
            ByteArrayUtils.fillBytes(CPZdata, 255, CPZdata.length);
            // Card offset 14 is index 0 of the code-protected block, so offset 16 with len 4
            // clears indices 2-5.
            ret = icc102WriteCodeProtectedBlock_Api(offset - 14, CPZdata.length, CPZdata);
            if (ret != 0) return ret;
        } else {
            return -EPARAM;
        }
        return 0;
    }

    /**
     * Builds the whole 22-byte image and leaves the caller to copy out its span, so bytes outside
     * the span stay 0xFF and bytes 10-11 always do. The 10-byte result of getSCAC_CPZ_Data starts
     * at card byte 12, so it is copied in at index 12.
     */
    private static byte[] get102CardZeroAreaData(int offset, int len) {
        byte[] retData = new byte[22];
        ByteArrayUtils.fillBytes(retData, 255, retData.length);

        // Spans that start below 10 read the first part clipped at byte 10. For example, offset 4
        // with len 12 reads bytes 4-9 here (newlen 6); because the end, 16, passes 12, it then
        // reads bytes 12-15 below (newlen 4), skipping the 10-11 filler.
        if (offset < 10) {
            int endoffset = offset + len;
            if (endoffset < 10) {
                byte[] fzData = get102FZ_IZ_Data(offset, len);
                if (fzData == null) return null;
                ByteArrayUtils.copyBytes(retData, offset, fzData, offset, len);
            } else {
                int newlen = 10 - offset;
                byte[] fzData = get102FZ_IZ_Data(offset, newlen);
                if (fzData == null) return null;
                ByteArrayUtils.copyBytes(retData, offset, fzData, offset, newlen);
            }

            if (endoffset > 12) {
                int newlen = len - 12 + offset;
                byte[] cpzData = getSCAC_CPZ_Data(12, newlen);
                if (cpzData == null) return null;
                ByteArrayUtils.copyBytes(retData, 12, cpzData, 0, newlen);
            }

        } else if (offset > 9 && offset < 12) {
            if ((offset + len) > 12) {
                int newlen = len - 12 + offset;
                byte[] cpzData = getSCAC_CPZ_Data(12, newlen);
                if (cpzData == null) return null;
                ByteArrayUtils.copyBytes(retData, 12, cpzData, 0, newlen);
            }
        } else if (offset >= 12 && offset < 22 && len >= 0 && (offset + len) <= 22) {
            byte[] cpzData = getSCAC_CPZ_Data(offset, len);
            if (cpzData == null) return null;
            ByteArrayUtils.copyBytes(retData, 12, cpzData, 0, len - 12 + offset);
        }

        return retData;
    }

    /**
     * Returns a 10-byte image of card bytes 0-9 with 0xFF where nothing was read: indices 0-1 come
     * from the short code and 2-9 from the long code. A code is read only when the span reaches
     * it, and a null from either read is logged and returned as null. Offsets of 10 or more return
     * all 0xFF without card access.
     */
    private static byte[] get102FZ_IZ_Data(int offset, int len) {
        byte[] retData = new byte[10];
        ByteArrayUtils.fillBytes(retData, 255, retData.length);

        if (offset < 2) {
            byte[] shortCode = icc102ReadMfrsShortCode_Api();
            if (shortCode == null) {
                Log.e(TAG, " get102FZ_IZ_Data ---> icc102ReadMfrsShortCode failed");
                return null;
            }
            // Offset 0 takes both short-code bytes whatever len is, while offset 1 takes only the
            // second byte, at index 1.
            if (offset == 0) {
                ByteArrayUtils.copyBytesWithLength(retData, shortCode, 2);
            } else if (offset == 1) {
                ByteArrayUtils.copyBytes(retData, 1, shortCode, 1, 1);
            }

            int endoffset = offset + len;
            if (endoffset > 2) {
                byte[] LoneCode = icc102ReadMfrsLoneCode_Api();
                if (LoneCode == null) {
                    Log.e(TAG, " get102FZ_IZ_Data ---> icc102ReadMfrsLoneCode failed");
                    return null;
                }
                ByteArrayUtils.copyBytes(retData, 2, LoneCode, 0, endoffset - 2);
            }
        } else if (offset >= 2 && offset < 10) {
            byte[] LoneCode = icc102ReadMfrsLoneCode_Api();
            if (LoneCode == null) {
                Log.e(TAG, " get102FZ_IZ_Data ---> icc102ReadMfrsLoneCode failed");
                return null;
            }

            // Copies from the start of the long code rather than from offset: offset 5 with len 3
            // gives newlen 6 and fills indices 2-7, and the caller then picks out 5-7.
            int newlen = offset + len - 2;
            ByteArrayUtils.copyBytes(retData, 2, LoneCode, 0, newlen);
        }
        return retData;
    }

    /**
     * Returns a 10-byte image indexed from card byte 12: indices 0-1 hold the 2-byte error count
     * block and 2-9 the code-protected block, with 0xFF elsewhere. Callers pass offsets of 12 and
     * up. A len outside 0-22, a span ending past byte 22, or any failed read returns null, and
     * failed reads are also logged.
     */
    private static byte[] getSCAC_CPZ_Data(int offset, int len) {
        byte[] rtnData = new byte[10];
        ByteArrayUtils.fillBytes(rtnData, 255, rtnData.length);

        if (len < 0 || len > 22 || ((offset + len) > 22)) {
            return null;
        }

        if ((offset == 12) || (offset == 13)) {
            byte[] err = new byte[2];
            if (0 != icc102ReadErrorCountBlock_Api(err)) {
                Log.e(TAG, " getSCAC_CPZ_Data ---> icc102ReadErrorCountBlock failed");
                return null;
            }
            if (offset == 12) {
                // With offset 12, len 1 keeps error byte 0 and len 2 keeps both bytes. Longer
                // spans read len-2 code-protected bytes into index 2, so len 5 reads 3 bytes for
                // card bytes 14-16.
                if (len == 1) {
                    ByteArrayUtils.copyBytesWithLength(rtnData, err, 1);
                    return rtnData;
                }

                ByteArrayUtils.copyBytesWithLength(rtnData, err, 2);
                if (len == 2) {
                    return rtnData;
                }

                int newlen = len - 2;
                byte[] CPZdata = new byte[newlen];
                if (0 == icc102ReadCodeProtectedBlock_Api(0, newlen, CPZdata)) {
                    ByteArrayUtils.copyBytes(rtnData, 2, CPZdata, 0, newlen);
                    return rtnData;
                } else {
                    Log.e(TAG, " getSCAC_CPZ_Data ---> icc102ReadCodeProtectedBlock 1 failed");
                    return null;
                }
            }

            if (offset == 13) {
                // With offset 13, error byte 1 stays at index 1; len 4 then reads 3 code-protected
                // bytes into index 2, which are card bytes 14-16.
                ByteArrayUtils.copyBytes(rtnData, 1, err, 1, 1);
                if (len == 1) {
                    return rtnData;
                }
                int newlen = len - 1;
                byte[] CPZdata = new byte[newlen];
                if (0 == icc102ReadCodeProtectedBlock_Api(0, newlen, CPZdata)) {
                    ByteArrayUtils.copyBytes(rtnData, 2, CPZdata, 0, newlen);
                    return rtnData;
                } else {
                    Log.e(TAG, " getSCAC_CPZ_Data ---> icc102ReadCodeProtectedBlock 2 failed");
                    return null;
                }
            }

            return rtnData;
        } else {
            // For offsets 14-21 the block index is offset-14 and the image index is offset-12, so
            // offset 17 with len 2 reads block indices 3-4 into image indices 5-6.
            byte[] CPZdata = new byte[len];
            if (0 == icc102ReadCodeProtectedBlock_Api(offset - 14, len, CPZdata)) {
                ByteArrayUtils.copyBytes(rtnData, offset - 12, CPZdata, 0, len);
                return rtnData;
            } else {
                Log.e(TAG, " getSCAC_CPZ_Data ---> icc102ReadCodeProtectedBlock 3 failed");
                return null;
            }
        }
    }

    /**
     * Only two area-0 spans are writable. Offset 2 with exactly 8 bytes replaces the whole block
     * sent to icc102WriteCardMfrsData_Api, and offsets 14-21 with at most 8 bytes ending by byte
     * 22 go to the code-protected block at offset-14. Any other offset or length returns -241,
     * including bytes 0-1 and 10-13. The data is copied into a new array of exactly len bytes
     * before the write.
     */
    private static int write102CardZeroData(int offset, int len, byte[] data) {
        int ret = 0;

        if (offset == 2) {
            if (len != 8)
                return -EPARAM;

            byte[] FZ_IZdata = new byte[8];
            ByteArrayUtils.copyBytesWithLength(FZ_IZdata, data, len);
            ret = icc102WriteCardMfrsData_Api(FZ_IZdata);
            if (ret != 0) return ret;
        } else if (offset < 22 && offset > 13) {
            // Offset 18 with 4 bytes writes block indices 4-7, while 5 bytes would end at 23 and
            // are rejected.
            if (((len + offset) > 22) || len > 8 || len < 0)
                return -EPARAM;

            byte[] CPZdata = new byte[len];
            ByteArrayUtils.copyBytesWithLength(CPZdata, data, len);
            ret = icc102WriteCodeProtectedBlock_Api(offset - 14, CPZdata.length, CPZdata);
            if (ret != 0) return ret;
        } else {
            return -EPARAM;
        }
        return 0;
    }
}
