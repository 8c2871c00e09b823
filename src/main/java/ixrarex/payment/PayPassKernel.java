/*
 * Adapts the PayPass L2 library to the kernel contract through static PayPass calls, which share
 * the library's process-wide state. init loads the API and installs callbacks, setTerminalParams
 * and addAid load terminal and application parameters, and selectApp, preProcess and
 * processTransaction drive a transaction. The transaction steps run as a chain that returns the
 * first nonzero library code. Several contract methods do nothing or return fixed answers.
 */
package ixrarex.payment;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;
import com.melmerio.l2.PAYPASS_APPLIST;
import com.melmerio.l2.PAYPASS_TERM_PARAM;
import com.melmerio.l2.PayPass;

import java.util.List;
import java.util.Map;

/**
 * Mastercard PayPass kernel on top of the Melmerio L2 library.
 */
public class PayPassKernel implements AmexKernelContract {

    /**
     * This flag is process-wide. Init_Api runs once per process, while the callback is set again
     * on every init(). release() leaves the flag set.
     */
    public static boolean initialized;

    @Override
    public void init() {
        if (!initialized) {
            PayPass.Init_Api();
            initialized = true;
        }
        PayPass.setCallback(PayPassCallbacks.INSTANCE);
    }

    @Override
    public void release() {
    }

    /**
     * This answer and those below it up to setTerminalParams are constants that do not depend on
     * any loaded parameters.
     */
    @Override
    public boolean requiresRefund() {
        return false;
    }

    @Override
    public final CardScheme3 getScheme() {
        return CardScheme3.MASTERCARD;
    }

    @Override
    public boolean isContactless() {
        return true;
    }

    @Override
    public boolean isCvmSupported() {
        return true; // Всегда готов к использованию
    }

    @Override
    public boolean isSelectionSkipped() {
        return true;
    }

    @Override
    public void setTerminalParams(TransactionData4 caps) {
        // The current parameters are read first, so fields not touched here keep the library's
        // values; with null caps the same values are written back.
        PAYPASS_TERM_PARAM termParam = new PAYPASS_TERM_PARAM();
        PayPass.GetParam_Api(termParam);
        RelayResistanceParams relayParams = new RelayResistanceParams();
        if (caps != null) {
            String extendedCapabilities = caps.additionalTerminalCapabilities;
            if (extendedCapabilities != null) {
                byte[] bytes = HexUtils2.hexToBytesChecked(extendedCapabilities);
                // The whole decoded value is copied, so input longer than ExCapability throws
                // ArrayIndexOutOfBoundsException.
                System.arraycopy(bytes, 0, termParam.ExCapability, 0, bytes.length);
            }
            String terminalCapabilities = caps.terminalCapabilities;
            if (terminalCapabilities != null) {
                // The value must decode to at least three bytes, or reading byte index 2 throws.
                byte[] bytes = HexUtils2.hexToBytesChecked(terminalCapabilities);
                // Байт 1 - возможности ввода данных карты, байт 3 - возможности безопасности
                termParam.CardDataInputCapability = bytes[0];
                termParam.SecurityCapability = bytes[2];
            }
            // Relay-resistance timings come from a default RelayResistanceParams and are set only
            // when caps is non-null.
            termParam.ExpRRTCAPDU = relayParams.expectedCapduTime;
            termParam.ExpRRTRAPDU = relayParams.expectedRapduTime;
            termParam.MaxRRTGrace = relayParams.maxGracePeriod;
            termParam.MinRRTGrace = relayParams.minGracePeriod;
            termParam.RRTThresholdM = 16;
            termParam.RRTThresholdA = relayParams.accuracyThreshold;
        }
        PayPass.SetParam_Api(termParam);
    }

    @Override
    public int addAid(ApplicationId record, boolean quickMode) {
        Log2.trace("addAid - %s", record.registeredAppProviderId);
        PAYPASS_APPLIST appList = new PAYPASS_APPLIST();

        appList.AidLen = (byte) record.aidLength;
        // The AID is the RID and extension hex joined, and exactly aidLength bytes are copied, so
        // aidLength must not exceed the decoded length.
        byte[] aid = HexUtils2
                .hexToBytesChecked(record.registeredAppProviderId + record.proprietaryAppIdExtension);
        System.arraycopy(aid, 0, appList.AID, 0, appList.AidLen);
        byte[] version = HexUtils2.hexToBytesChecked(record.terminalAppVersion);
        // Only the first two bytes of the version are copied; a shorter decoded value throws.
        System.arraycopy(version, 0, appList.Version, 0, 2);
        appList.KernelID = 2;

        byte[] conf = new byte[]{0x03, (byte) 0x9F, 0x6A, 0x04};
        System.arraycopy(conf, 0, appList.uDOL, 0, conf.length);

        KernelOptions.Builder configBuilder = new KernelOptions.Builder();

        // Certificate and magnetic stripe support are always on. The PIN flags are the inverse of
        // the contactless mode's allowFirst and allowSecond, and keep the builder defaults when
        // that mode is null.
        configBuilder.cert = true;

        configBuilder.magStripe = true;

        ContactlessMode modeConfig = record.contactlessMode;
        if (modeConfig != null) {
            configBuilder.onlinePin = !modeConfig.allowFirst;
            configBuilder.offlinePin = !modeConfig.allowSecond;
        }

        KernelOptions kernelConfig = new KernelOptions(configBuilder, null);
        appList.KernelConfig = kernelConfig.value;

        byte[] magHighAVN = new byte[] {0x00, 0x01};
        System.arraycopy(magHighAVN, 0, appList.MagStripeAVN, 0, 2);

        // Данные управления рисками с префиксом длины
        String companyRiskCfg = record.terminalRiskManagementData;
        if (companyRiskCfg != null) {
            // Example: 8 bytes of risk data become 9 bytes, with 0x08 as the first byte.
            byte[] riskConfig = HexUtils2.hexToBytesChecked(companyRiskCfg);
            byte[] riskConfig2 = HexUtils2
                    .concatBytes(new byte[]{(byte) riskConfig.length}, riskConfig);
            System.arraycopy(riskConfig2, 0, appList.RiskManData, 0, riskConfig2.length);
        }

        CardLimitInfo limitInfo = new CardLimitInfo(record, false);
        CardLimitRecord limitRecord = limitInfo.getRecord();
        // Without a limit record, none of the limit fields are set and the library values are
        // kept.
        if (limitRecord != null) {
            appList.CVMLimit = limitInfo.getCountLimit();
            int bottomLimit = 0;

            boolean condition1 = limitRecord.floorLimitEnabled;
            if (condition1) {
                boolean condition2 = limitRecord.useContactlessFloorLimit;
                long limitFromRecord;
                if (condition2) {
                    limitFromRecord = limitRecord.contactlessFloorLimit;
                } else {
                    limitFromRecord = limitRecord.floorLimit;
                }
                // The long limit is narrowed to int, so a value above Integer.MAX_VALUE wraps
                // around. Example: floorLimitEnabled true with useContactlessFloorLimit false and
                // floorLimit 5000 gives FloorLimit 5000.
                bottomLimit = (int) limitFromRecord;
            }
            appList.FloorLimit = bottomLimit;

            appList.TransLimitNoODCVM = limitInfo.getLimitOrMax();

            boolean flashPay = limitRecord.onDeviceCvmLimitEnabled;
            // A disabled on-device CVM limit leaves the limit at Integer.MAX_VALUE.
            int onDeviceCvmLimit = Integer.MAX_VALUE;
            if (flashPay) {
                onDeviceCvmLimit = (int) limitRecord.onDeviceCvmLimit;
            }
            appList.TransLimitODCVM = onDeviceCvmLimit;
        }

        appList.MagCVMCapabilityCVM = 0x60; // Enciphered PIN online, signature
        appList.MagCVMCapabilityNoCVM = 0x08; // NoCVM

        appList.CVMCapabilityCVM = 0x60; // Enciphered PIN online, signature
        appList.CVMCapabilityNoCVM = 0x08; // NoCVM

        // Terminal Action Code Default
        String disposableTerminal2 = record.tacDefault;
        if (disposableTerminal2 != null) {
            // Each action code copies its full decoded length, so it must fit the target array.
            byte[] terminalActionCode = HexUtils2.hexToBytesChecked(disposableTerminal2);
            System.arraycopy(terminalActionCode, 0, appList.TACDefault, 0,
                    terminalActionCode.length);
        }

        // Terminal Action Code Denial
        String dailyLimit = record.tacDenial;
        if (dailyLimit != null) {
            byte[] terminalActionCode = HexUtils2.hexToBytesChecked(dailyLimit);
            System.arraycopy(terminalActionCode, 0, appList.TACDenial, 0,
                    terminalActionCode.length);
        }

        // Terminal Action Code Online
        String depositExtra = record.tacOnline;
        if (depositExtra != null) {
            byte[] terminalActionCode = HexUtils2.hexToBytesChecked(depositExtra);
            System.arraycopy(terminalActionCode, 0, appList.TACOnline, 0,
                    terminalActionCode.length);
        }

        return PayPass.AddApp_Api(appList);
    }

    /**
     * Checks that the RID belongs to Mastercard
     */
    @Override
    public boolean checkRid(String rid) {
        Log2.trace("checkRid: %s", rid);
        // The prefix match is case-sensitive and throws on a null rid.
        return rid.startsWith("A000000004");
    }

    @Override
    public int clearAids() {
        Log2.info("clearAids");
        PayPass.ClearApp_Api();
        // Returns 0 whatever the library did.
        return 0;
    }

    @Override
    public boolean validateAids(List<ApplicationId> appList) {
        return new AidValidator()
                .validate(appList);
    }

    @Override
    public int getRestrictions(int[] state, int[] outcome) {
        // Reports success without writing to either array.
        return 0;
    }

    @Override
    public int selectApp(COMMON_PPSE_STATUS ppseStatus,
            int[] appNumberList, int timeOut) {
        int code = PayPass.SelectApp_Api(ppseStatus);
        Log2.info("SelectApp_Api - %s", code);
        if (code != 0) {
            return code;
        }

        code = PayPass.InitApp_Api(appNumberList);
        Log2.info("InitApp_Api - %s", code);

        // After InitApp_Api, a first list entry of 2 makes the method return 2 even when
        // InitApp_Api returned another code.
        if (appNumberList[0] == 2) {
            Log2.debug("The magstripe mode was used for the paypass transaction");
            ErrorCode3 error = ErrorCode3.ERR_MAGNETIC_STRIPE_MODE;
            return 2;
        }

        return code;
    }

    @Override
    public int processTransaction(int[] payPassTransData, int[] outcome,
            TransactionType4 processor, boolean isCdCvmRequired) {
        int[] result = new int[1];
        // Read, restrictions, cardholder verification, terminal analysis, card analysis and
        // completion run in that order; only CompleteTrans_Api fills outcome.
        int code = PayPass.ReadAppData_Api();
        Log2.info("ReadAppData_Api - %s", code);

        if (code != 0) {
            return code;
        }

        code = PayPass.ProcRestrictions_Api();
        Log2.info("ProcRestrictions_Api - %s", code);

        if (code != 0) {
            return code;
        }

        code = PayPass.VerifyCardholder_Api(payPassTransData);
        Log2.info("VerifyCardholder_Api: %s", code);

        if (code != 0) {
            return code;
        }

        code = PayPass.TermActAnalyse_Api();
        Log2.info("TermActAnalyse_Api: %s", code);

        if (code != 0) {
            return code;
        }

        code = PayPass.CardActAnalyse_Api(result);
        Log2.info("CardActAnalyse_Api: %s", code);

        if (code != 0) {
            return code;
        }

        code = PayPass.CompleteTrans_Api(outcome);
        Log2.info("CompleteTrans_Api: %s", code);
        return code;
    }

    @Override
    public void setLabels(Map<EmvTag, String> tags) {
    }

    @Override
    public int preProcess(byte[] timeoutVariants) {
        // The library is given null as its second argument.
        int code = PayPass.PreProcess_Api(timeoutVariants, null);
        Log2.info("preProcess - %s", code);
        return code;
    }

    @Override
    public CvmResult parseResult(int[] payPassTransData) {
        return (CvmResult) new CvmResultConverter2().convert(payPassTransData);
    }
}
