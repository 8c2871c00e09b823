/*
 * Maps the contract's kernel calls onto the static PURE and Common library APIs and logs each
 * step's return code under TAG. init starts both libraries, setTerminalParams reads the kernel's
 * parameters, patches some fields and writes them back, and clearAids and addAid manage the
 * kernel's application list. selectApp runs SelectApp then InitApp. processTransaction runs the
 * later kernel steps in a fixed order and stops at the first nonzero code. Several contract
 * queries return fixed answers.
 */
package ixrarex.payment;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;
import com.melmerio.l2.Common;
import com.melmerio.l2.PURE;
import com.melmerio.l2.PURE_APPLIST;
import com.melmerio.l2.PURE_TERM_PARAM;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PureKernelAdapter implements AmexKernelContract {
    public static final String TAG = "hi6";
    /**
     * This flag is static, so every instance shares it; it is set only after both Init_Api calls
     * return.
     */
    public static boolean initialized = false;

    @Override
    public final CardScheme3 getScheme() {
        return CardScheme3.PURE;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isContactless() {
        return true;
    }

    @Override
    public void init() {
        if (!initialized) {
            Common.Init_Api();
            PURE.Init_Api();
            initialized = true;
        }
    }

    @Override
    public void setTerminalParams(TransactionData4 txData) {
        PURE_TERM_PARAM param = new PURE_TERM_PARAM();
        // The current values are read first, so any field not overwritten below keeps the kernel's
        // existing setting.
        PURE.GetParam_Api(param);
        if (txData != null) {
            param.ContactlessPOSImplementationOptions = 8;
            if (txData.terminalTransactionData != null) {
                byte[] ttq = HexUtils2.hexToBytesStrict(txData.terminalTransactionData);
                // The decoded bytes fill the array from index 0 and leave the rest unchanged. For
                // example, "A0B1C2" gives three bytes at indices 0 to 2. arraycopy throws
                // IndexOutOfBoundsException if the decoded data is longer than the target array.
                System.arraycopy(ttq, 0, param.TerminalTransactionData, 0, ttq.length);
            }
            if (txData.terminalCapabilities != null) {
                byte[] tc = HexUtils2.hexToBytesStrict(txData.terminalCapabilities);
                System.arraycopy(tc, 0, param.TerminalCapabilities, 0, tc.length);
            }
        }
        // The parameters are written back even when txData is null, in which case the kernel gets
        // back the values it returned.
        PURE.SetParam_Api(param);
    }

    @Override
    public int clearAids() {
        Log2.log("%s: %s", TAG, "clearAids");
        PURE.ClearApp_Api();
        // Returns 0 whatever ClearApp_Api does.
        return 0;
    }

    @Override
    public int addAid(ApplicationId app, boolean isSingle) {
        Log2.log("%s: %s", TAG, "addAid - " + app.registeredAppProviderId);
        PURE_APPLIST applist = new ApplistConverter().convert(app);
        return PURE.AddApp_Api(applist);
    }

    @Override
    public int preProcess(byte[] pps) {
        int ret = PURE.PreProcess_Api(pps, null);
        Log2.log("%s: %s", TAG, "PURE_PreProcess_Api - " + ret);
        return ret;
    }

    @Override
    public int processTransaction(int[] cvmRes, int[] status, TransactionType4 printer, boolean recovery) {
        // Each step runs only if the one before it returned 0, and the first nonzero code is
        // passed straight back to the caller.
        int ret = PURE.ReadAppData_Api();
        Log2.log("%s: %s", TAG, "PURE_ReadAppData_Api - " + ret);
        if (ret != 0) return ret;

        ret = PURE.OfflineDataAuth_Api();
        Log2.log("%s: %s", TAG, "PURE_OfflineDataAuth_Api:" + ret);
        if (ret != 0) return ret;

        ret = PURE.ProcRestrictions_Api();
        Log2.log("%s: %s", TAG, "PURE_ProcRestrictions_Api - " + ret);
        if (ret != 0) return ret;

        ret = PURE.VerifyCardholder_Api(cvmRes);
        Log2.log("%s: %s", TAG, "PURE_VerifyCardholder_Api:" + ret + " cvm: " + Arrays.toString(cvmRes));
        if (ret != 0) return ret;

        ret = PURE.RiskManagement_Api();
        Log2.log("%s: %s", TAG, "PURE_RiskManagement_Api:" + ret);
        if (ret != 0) return ret;

        // These one-element arrays are output slots; ActAnalyse_Api fills acDecision, which
        // Complete_Kernel_Api then takes as input.
        int[] acDecision = new int[1];
        int[] endStatus = new int[1];
        ret = PURE.ActAnalyse_Api(acDecision, endStatus);
        Log2.log("%s: %s", TAG, "PURE_ActAnalyse_Api:" + ret);
        if (ret != 0) return ret;

        int[] isCardBlocked = new int[1];
        // This call fills the caller's status array, and isCardBlocked is not read afterwards.
        ret = PURE.Complete_Kernel_Api(acDecision, isCardBlocked, status);
        Log2.log("%s: %s", TAG, "PURE_Complete_Kernel_Api:" + ret);
        return ret;
    }

    @Override
    public int selectApp(COMMON_PPSE_STATUS ppseStatus, int[] txParams, int selectedIdx) {
        int ret = PURE.SelectApp_Api(ppseStatus);
        Log2.log("%s: %s", TAG, "PURE_SelectApp_Api - " + ret);
        if (ret != 0) return ret;

        // InitApp_Api is reached only when SelectApp_Api returned 0.
        ret = PURE.InitApp_Api(txParams);
        Log2.log("%s: %s", TAG, "PURE_InitApp_Api - " + ret);
        return ret;
    }

    @Override
    public CvmResult parseResult(int[] cvmRes) {
        return (CvmResult) new CvmResultConverter().convert(cvmRes);
    }

    @Override
    public void setLabels(Map<EmvTag, String> map) {
        // Overwrites any TerminalType value already in the map.
        map.put(EmvTag.TerminalType, "09");
    }

    @Override
    public boolean isSelectionSkipped() {
        return false;
    }

    @Override
    public boolean requiresRefund() {
        return false;
    }

    @Override
    public boolean isCvmSupported() {
        return false;
    }

    @Override
    public boolean validateAids(List<ApplicationId> appIds) {
        return new AidValidator().validate(appIds);
    }

    @Override
    public boolean checkRid(String rid) {
        Log2.log("%s: %s", TAG, "checkRid: " + rid);
        // The prefix match is case-sensitive, and a null rid throws NullPointerException here.
        return rid.startsWith("A000000727");
    }

    @Override
    public int getRestrictions(int[] cvmResult, int[] resultCode) {
        // Returns 0 and leaves both arrays untouched.
        return 0;
    }

}
