// Stand-in for the vendor's Visa payWave kernel binding (com.melmerio.l2.PayWave, library "PayWave"): the class and
// its library are missing, so its calls run the Java kernel in NativeKernelStandIn. Struct arguments
// (PAYWAVE_TERM_PARAM, PAYWAVE_APPLIST, COMMON_PPSE_STATUS) are reached by field name, as the native code does.
package com.melmerio.l2;

public class PayWave {
    private static final NativeKernelStandIn.Kernel KERNEL = NativeKernelStandIn.kernel("PayWave");

    public static int PayWave_Init_Api() {
        return KERNEL.init();
    }

    public static void PayWave_SetParam_Api(Object termParam) {
        KERNEL.setParam(termParam);
    }

    public static void PayWave_GetParam_Api(Object termParam) {
        KERNEL.getParam(termParam);
    }

    public static int PayWave_AddApp_Api(Object app) {
        return KERNEL.addApp(app);
    }

    public static void PayWave_ClearApp_Api() {
        KERNEL.clearApp();
    }

    public static int PayWave_SelectApp_Api(Object ppseStatus) {
        return KERNEL.selectApp(ppseStatus);
    }

    public static int PayWave_InitApp_Api(int[] appQty) {
        return KERNEL.initApp(appQty);
    }

    public static int PayWave_PreProcess_Api(byte[] sendApdu, byte[] recvApdu) {
        return KERNEL.preProcess(sendApdu, recvApdu);
    }

    public static int PayWave_ReadAppData_Api() {
        return KERNEL.readAppData();
    }

    public static int PayWave_ProcRestrictions_Api() {
        return KERNEL.procRestrictions();
    }

    public static int PayWave_OfflineDataAuth_Api() {
        return KERNEL.offlineDataAuth();
    }

    /** cvm[0]: 0 no CVM, 2 online PIN; pinBypass[0] stays 0 (bypass is not offered). */
    public static int PayWave_VerifyCardholder_Api(int[] cvm, int[] pinBypass) {
        if (pinBypass != null && pinBypass.length > 0) {
            pinBypass[0] = 0;
        }
        return KERNEL.verifyCardholder(cvm);
    }
}
