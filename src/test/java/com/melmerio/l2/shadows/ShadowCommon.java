// Stand-in for the vendor's native library "Common" behind com.melmerio.l2.Common, under Robolectric: its native methods run the
// Java kernel in NativeKernelStandIn (stubs/). Robolectric instruments the shadowed class, so its
// System.loadLibrary does nothing; struct parameters are named by @ClassName. Natives without an entry here
// (GetIPKRevoke_Api, DbgDelLog_Api, DbgGetFileLen_Api, DbgEN_Api, DbgReadLog_Api, DbgReadLogByPosLen_Api) keep Robolectric's default: they do nothing and return 0 or null.
package com.melmerio.l2.shadows;

import com.melmerio.l2.NativeKernelStandIn;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Implements the shared Common library's natives by calling NativeKernelStandIn's static methods
 * directly, with no kernel object of its own. It covers terminal parameters, CA public keys,
 * issuer key revocations, the blacklist, TLV tags, the IC card type and PPSE selection.
 * ShadowNfcCommon calls the same static methods, so whatever state they keep is shared between the
 * two Common libraries within a test run. Every result comes back unchanged.
 */
@Implements(className = "com.melmerio.l2.Common", isInAndroidSdk = false)
public class ShadowCommon {
    /**
     * Used only to label the version string; unlike the kernel shadows, it selects no kernel.
     */
    private static final String LIB = "Common";

    @Implementation
    protected static int Init_Api() {
        // Initialisation goes to commonInit, which ShadowNfcCommon's Init_Api also calls, so
        // initialising either library runs the same code.
        return NativeKernelStandIn.commonInit();
    }

    @Implementation
    protected static void SetParam_Api(@ClassName("com.melmerio.l2.COMMON_TERMINAL_PARAM") Object p0) {
        NativeKernelStandIn.setCommonParam(p0);
    }

    @Implementation
    protected static void GetParam_Api(@ClassName("com.melmerio.l2.COMMON_TERMINAL_PARAM") Object p0) {
        NativeKernelStandIn.getCommonParam(p0);
    }

    /**
     * As in the kernel shadows, saving goes to the same setter as SetParam_Api.
     */
    @Implementation
    protected static void SaveParam_Api(@ClassName("com.melmerio.l2.COMMON_TERMINAL_PARAM") Object p0) {
        NativeKernelStandIn.setCommonParam(p0);
    }

    /**
     * Each CA key call (add, get, clear, delete, check) maps one to one onto a NativeKernelStandIn
     * method of its own.
     */
    @Implementation
    protected static int AddCapk_Api(@ClassName("com.melmerio.l2.EMV_CAPK") Object p0) {
        return NativeKernelStandIn.addCapk(p0);
    }

    @Implementation
    protected static int GetCapk_Api(int p0, @ClassName("com.melmerio.l2.EMV_CAPK") Object p1) {
        return NativeKernelStandIn.getCapk(p0, p1);
    }

    @Implementation
    protected static void ClearCapk_Api() {
        NativeKernelStandIn.clearCapk();
    }

    @Implementation
    protected static int DelCapk_Api(byte p0, byte[] p1) {
        return NativeKernelStandIn.delCapk(p0, p1);
    }

    @Implementation
    protected static int CheckCapk_Api(byte[] p0, byte[] p1) {
        return NativeKernelStandIn.checkCapk(p0, p1);
    }

    /**
     * Adding and deleting a revocation take the same three arguments in the same order and pass
     * them on unchanged.
     */
    @Implementation
    protected static int AddIPKRevoke_Api(byte[] p0, byte p1, byte[] p2) {
        return NativeKernelStandIn.addRevocation(p0, p1, p2);
    }

    @Implementation
    protected static int DelIPKRevoke_Api(byte[] p0, byte p1, byte[] p2) {
        return NativeKernelStandIn.delRevocation(p0, p1, p2);
    }

    @Implementation
    protected static void ClearIPKRevoke_Api() {
        NativeKernelStandIn.clearRevocations();
    }

    /**
     * Blacklist entries arrive as a String and a byte, and the shadow passes both on as given.
     */
    @Implementation
    protected static int AddBlackList_Api(String p0, byte p1) {
        return NativeKernelStandIn.addBlackList(p0, p1);
    }

    @Implementation
    protected static int DelBlackList_Api(String p0, byte p1) {
        return NativeKernelStandIn.delBlackList(p0, p1);
    }

    /**
     * The int and both arrays are passed to getBlackList as they are; this shadow does not touch
     * the arrays.
     */
    @Implementation
    protected static int GetBlackList_Api(int p0, byte[] p1, byte[] p2) {
        return NativeKernelStandIn.getBlackList(p0, p1, p2);
    }

    @Implementation
    protected static void ClearBlackList_Api() {
        NativeKernelStandIn.clearBlackList();
    }

    @Implementation
    protected static String GetVersion_Api() {
        return NativeKernelStandIn.version(LIB);
    }

    /**
     * TLV writes and reads go through setTlv and getTlv, which ShadowNfcCommon calls as well.
     */
    @Implementation
    protected static int SetTLV_Api(int p0, byte[] p1, int p2) {
        return NativeKernelStandIn.setTlv(p0, p1, p2);
    }

    @Implementation
    protected static int GetTLV_Api(int p0, byte[] p1, int[] p2) {
        return NativeKernelStandIn.getTlv(p0, p1, p2);
    }

    @Implementation
    protected static int GetTagAttr_Api(int p0) {
        return NativeKernelStandIn.getTagAttr(p0);
    }

    /**
     * Card type calls go to the same static pair as in ShadowNfcCommon, so a type set through one
     * Common shadow is handled by the same methods the other uses.
     */
    @Implementation
    protected static int SetIcCardType_Api(byte p0, byte p1) {
        return NativeKernelStandIn.setIcCardType(p0, p1);
    }

    @Implementation
    protected static int GetIcCardType_Api() {
        return NativeKernelStandIn.getIcCardType();
    }

    /**
     * The struct type here is the one that the AMEX and MIR SelectApp_Api shadows take; the NFC
     * Common shadow uses a type from another package.
     */
    @Implementation
    protected static int SelectPPSE_Api(@ClassName("com.melmerio.l2.COMMON_PPSE_STATUS") Object p0) {
        return NativeKernelStandIn.selectPpse(p0);
    }
}
