// Stand-in for the vendor's native library "MIR" behind com.melmerio.l2.MIR, under Robolectric: its native methods run the
// Java kernel in NativeKernelStandIn (stubs/). Robolectric instruments the shadowed class, so its
// System.loadLibrary does nothing; struct parameters are named by @ClassName. Natives without an entry here
// (none) keep Robolectric's default: they do nothing and return 0 or null.
package com.melmerio.l2.shadows;

import com.melmerio.l2.NativeKernelStandIn;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes the MIR kernel's natives to the kernel object that NativeKernelStandIn keeps for "MIR".
 * Most methods pass their arguments and results straight through. Two differ: InitApp_Api calls
 * the kernel with null, and SelectApp_Api clears its output array before selecting. Unlike
 * ShadowAmex, it adds an outcome call and has no track methods.
 */
@Implements(className = "com.melmerio.l2.MIR", isInAndroidSdk = false)
public class ShadowMir {
    private static final String LIB = "MIR";
    /**
     * Created once when the class initialises and shared by every call below, so kernel state
     * carries over between calls.
     */
    private static final NativeKernelStandIn.Kernel K = NativeKernelStandIn.kernel(LIB);

    @Implementation
    protected static int Init_Api() {
        return K.init();
    }

    @Implementation
    protected static void SetParam_Api(@ClassName("com.melmerio.l2.MIR_TERM_PARAM") Object p0) {
        K.setParam(p0);
    }

    @Implementation
    protected static void GetParam_Api(@ClassName("com.melmerio.l2.MIR_TERM_PARAM") Object p0) {
        K.getParam(p0);
    }

    /**
     * Saving goes to setParam, the same as SetParam_Api.
     */
    @Implementation
    protected static void SaveParam_Api(@ClassName("com.melmerio.l2.MIR_TERM_PARAM") Object p0) {
        K.setParam(p0);
    }

    @Implementation
    protected static int AddApp_Api(@ClassName("com.melmerio.l2.MIR_APPLIST") Object p0) {
        return K.addApp(p0);
    }

    @Implementation
    protected static int GetApp_Api(int p0, @ClassName("com.melmerio.l2.MIR_APPLIST") Object p1) {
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

    @Implementation
    protected static String GetCheckSum_Api() {
        return K.checkSum();
    }

    /**
     * The native takes no arguments, so the kernel's initApp always gets null from here.
     */
    @Implementation
    protected static int InitApp_Api() {
        return K.initApp(null);
    }

    @Implementation
    protected static String GetVersion_Api() {
        return NativeKernelStandIn.version(LIB);
    }

    /**
     * p1 is an output array that the kernel call never sees; only this shadow writes to it.
     */
    @Implementation
    protected static int SelectApp_Api(@ClassName("com.melmerio.l2.COMMON_PPSE_STATUS") Object p0, int[] p1) {
        // A null or empty array is left alone; otherwise its first slot becomes 0, e.g. {5} turns
        // into {0}, whatever selectApp then returns.
        if (p1 != null && p1.length > 0) {
            p1[0] = 0;
        }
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
    protected static int PreProcess_Api(byte[] p0, byte[] p1) {
        return K.preProcess(p0, p1);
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
     * Terminal action analysis goes to the kernel's cardActAnalyse, as in ShadowAmex.
     */
    @Implementation
    protected static int TermActAnalyse_Api(int[] p0) {
        return K.cardActAnalyse(p0);
    }

    /**
     * The outcome struct is handed to K.getOutcome; the shadow itself neither reads it nor writes
     * it.
     */
    @Implementation
    protected static void Mir_GetOutcome_Api(@ClassName("com.melmerio.l2.MIR_OUTCOME") Object p0) {
        K.getOutcome(p0);
    }
}
