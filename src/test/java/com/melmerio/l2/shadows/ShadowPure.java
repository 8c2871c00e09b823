// Stand-in for the vendor's native library "PURE" behind com.melmerio.l2.PURE, under Robolectric: its native methods run the
// Java kernel in NativeKernelStandIn (stubs/). Robolectric instruments the shadowed class, so its
// System.loadLibrary does nothing; struct parameters are named by @ClassName. Natives without an entry here
// (GetScriptResult_Api) keep Robolectric's default: they do nothing and return 0 or null.
package com.melmerio.l2.shadows;

import com.melmerio.l2.NativeKernelStandIn;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.melmerio.l2.PURE", isInAndroidSdk = false)
public class ShadowPure {
    /**
     * Names the library for both the kernel lookup below and the version string that
     * GetVersion_Api returns.
     */
    private static final String LIB = "PURE";
    /**
     * Every method of this class calls this one kernel object, which is fetched once when the
     * class is loaded.
     */
    private static final NativeKernelStandIn.Kernel K = NativeKernelStandIn.kernel(LIB);

    @Implementation
    protected static int Init_Api() {
        return K.init();
    }

    @Implementation
    protected static void SetParam_Api(@ClassName("com.melmerio.l2.PURE_TERM_PARAM") Object p0) {
        K.setParam(p0);
    }

    @Implementation
    protected static void GetParam_Api(@ClassName("com.melmerio.l2.PURE_TERM_PARAM") Object p0) {
        K.getParam(p0);
    }

    /**
     * SaveParam_Api goes to the same setParam as SetParam_Api, so saving and setting the terminal
     * parameters have the same effect here.
     */
    @Implementation
    protected static void SaveParam_Api(@ClassName("com.melmerio.l2.PURE_TERM_PARAM") Object p0) {
        K.setParam(p0);
    }

    @Implementation
    protected static int AddApp_Api(@ClassName("com.melmerio.l2.PURE_APPLIST") Object p0) {
        return K.addApp(p0);
    }

    @Implementation
    protected static int GetApp_Api(int p0, @ClassName("com.melmerio.l2.PURE_APPLIST") Object p1) {
        return K.getApp(p0, p1);
    }

    @Implementation
    protected static int DelApp_Api(byte[] p0, int p1) {
        return K.delApp(p0, p1);
    }

    @Implementation
    protected static void ClearApp_Api() {
        K.clearApp();
    }

    /**
     * The checksum string comes straight from the kernel's checkSum.
     */
    @Implementation
    protected static String GetCheckSum_Api() {
        return K.checkSum();
    }

    /**
     * The version is read from NativeKernelStandIn by the library name, not from the kernel
     * object.
     */
    @Implementation
    protected static String GetVersion_Api() {
        return NativeKernelStandIn.version(LIB);
    }

    @Implementation
    protected static void GetOutcome_Api(@ClassName("com.melmerio.l2.PURE_OUTCOME") Object p0) {
        K.getOutcome(p0);
    }

    @Implementation
    protected static int InitApp_Api(int[] p0) {
        return K.initApp(p0);
    }

    @Implementation
    protected static int SelectApp_Api(@ClassName("com.melmerio.l2.COMMON_PPSE_STATUS") Object p0) {
        return K.selectApp(p0);
    }

    @Implementation
    protected static int ReadAppData_Api() {
        return K.readAppData();
    }

    @Implementation
    protected static int OfflineDataAuth_Api() {
        return K.offlineDataAuth();
    }

    @Implementation
    protected static int ProcRestrictions_Api() {
        return K.procRestrictions();
    }

    @Implementation
    protected static int RiskManagement_Api() {
        return K.riskManagement();
    }

    @Implementation
    protected static int VerifyCardholder_Api(int[] p0) {
        return K.verifyCardholder(p0);
    }

    /**
     * Runs terminal action analysis first, with its result discarded, then card action analysis on
     * p0. The card step's return code becomes the method's return code.
     */
    @Implementation
    protected static int ActAnalyse_Api(int[] p0, int[] p1) {
        K.termActAnalyse(null);
        int ret = K.cardActAnalyse(p0);
        // Only the first slot of p1 is filled, and a null or empty p1 is skipped. The kernel's CVM
        // result is clamped at zero, so a CVM of -1 gives 0 and a CVM of 2 gives 2.
        if (p1 != null && p1.length > 0) {
            p1[0] = Math.max(0, K.cvm());
        }
        return ret;
    }

    @Implementation
    protected static int PreProcess_Api(byte[] p0, byte[] p1) {
        return K.preProcess(p0, p1);
    }

    /**
     * Completion asks the kernel only for its CVM result. The first slots of p0 and p2 are set to
     * 0, the clamped CVM goes into p1, and the method always returns 0. Any out array that is null
     * or empty is left alone.
     */
    @Implementation
    protected static int Complete_Kernel_Api(int[] p0, int[] p1, int[] p2) {
        if (p0 != null && p0.length > 0) {
            p0[0] = 0;
        }
        if (p1 != null && p1.length > 0) {
            p1[0] = Math.max(0, K.cvm());
        }
        if (p2 != null && p2.length > 0) {
            p2[0] = 0;
        }
        return 0;
    }

    /**
     * Only p7 and p8 reach the kernel's onlineResponse, and the other nine arguments are ignored.
     */
    @Implementation
    protected static int OnlineResponse_Api(byte p0, byte p1, byte[] p2, byte[] p3, int p4, byte[] p5, byte[] p6, byte[] p7, int p8, byte[] p9, int p10) {
        return K.onlineResponse(p7, p8);
    }
}
