/*
 * Drives a contactless card kernel through the native AMEX API. init initializes the native kernel
 * once per process and installs a callback; addAid, clearAids and setTerminalParams load
 * application and terminal configuration; selectApp and preProcess call the native selection,
 * initiation and preprocessing steps. processTransaction runs the native steps from reading
 * application data through terminal action analysis, stopping at the first non-zero code. Between
 * risk management and action analysis it may rewrite the TVR held in tlvStore from the CVM list,
 * CVM results and AIP tags.
 */
package ixrarex.payment;

import com.melmerio.l2.AMEX;
import com.melmerio.l2.AMEX_APPLIST;
import com.melmerio.l2.AMEX_TERM_PARAM;
import com.melmerio.l2.AmexCB;
import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

import java.util.List;
import java.util.Map;

public class AmexKernel implements AmexKernelContract {

    /**
     * Static, so Init_Api runs once per process rather than once per kernel instance; init sets it
     * after the first native initialization.
     */
    public static boolean initialized;
    /**
     * Per-instance tag store that isCvmSupported and processTransaction read tags from, and that
     * receives the adjusted TVR under tag 95.
     */
    public final TlvStore tlvStore;

    public AmexKernel() {
        this.tlvStore = new TlvStore();
    }

    @Override
    public boolean isCvmSupported() {
        final TlvStore tlvStore = this.tlvStore;
        final byte[] list = tlvStore.get("8E");
        final byte[] appCapData = tlvStore.get("9F6E");
        // A CVM list shorter than 10 bytes (two 4-byte amounts plus one 2-byte rule) or a 9F6E
        // shorter than 4 bytes means unsupported. Otherwise the result is true only when bit 0x40
        // of the second 9F6E byte is set and the list contains an online enciphered PIN entry.
        return list.length < 10 || appCapData.length < 4 ? false :
                (appCapData[1] & 0x40) == 64 && CvmList.parse(list)
                        .indexOf(CvmTables.CvmMethodCode.EncipherPinOnline) != -1;
    }

    @Override
    public boolean requiresRefund() {
        return false;
    }

    @Override
    public int processTransaction(int[] restrictions, int[] actionCode, TransactionType4 receiptPrinter, boolean fromDataAuth) {

        // The steps run in a fixed order, and the first non-zero native code is returned
        // unchanged, so no later step runs after a failure.
        final int readAppData = AMEX.ReadAppData_Api();
        Log2.info("ReadAppData_Api - %s", readAppData);
        if (readAppData != 0)
            return readAppData;

        final int offAuth = AMEX.OfflineDataAuth_Api();
        Log2.info("OfflineDataAuth_Api - %s", offAuth);
        if (offAuth != 0)
            return offAuth;

        final int procRestr = AMEX.ProcRestrictions_Api();
        Log2.info("ProcRestrictions_Api - %s", procRestr);
        if (procRestr != 0)
            return procRestr;

        // Cardholder verification, retried once on -112 when requested
        int verification = AMEX.VerifyCardholder_Api(restrictions);
        // The retry happens only when fromDataAuth is set and only once; the log below records
        // just the final result.
        if (fromDataAuth && verification == -112)
            verification = AMEX.VerifyCardholder_Api(restrictions);

        Log2.info("VerifyCardholder_Api - %s", verification);
        if (verification != 0)
            return verification;


        final int riskManagement = AMEX.RiskManagement_Api();
        Log2.info("RiskManagement_Api - %s", riskManagement);
        if (riskManagement != 0)
            return riskManagement;


        final TlvStore store = tlvStore;

        // Terminal Verification Results
        final byte[] raw = store.get("95");
        // Edits go to a copy, and the copy is stored only at the end.
        final byte[] updated = raw.clone();
        // The adjustment needs a TVR of at least 5 bytes and a parsable CVM list; otherwise the
        // copy is written back unchanged.
        if (raw.length >= 5) {
            final CvmList cvmList = CvmList.parse(store.get("8E"));
            if (cvmList != null) {
                // CVM Results
                final byte[] cvmResults = store.get("9F34");
                final CvmOutcome outcome;
                // CVM results byte 1 holds the succeeding flag (0x40) and the method code in its
                // low six bits, byte 2 the condition, and byte 3 the result in its low six bits.
                // Codes with no enum match fall back to Rfu and Unknown, and fewer than 3 bytes
                // leaves the outcome null.
                if (cvmResults.length >= 3) {
                    final boolean applySucceeding = (cvmResults[0] & 0x40) == 64;
                    CvmOutcome.CvmMethod performed = CvmOutcome.CvmMethod.Rfu;
                    for (CvmOutcome.CvmMethod candidate : CvmOutcome.CvmMethod.values()) {
                        if ((cvmResults[0] & 0x3f) == candidate.code) {
                            performed = candidate;
                            break;
                        }
                    }
                    final CvmTables.CvmCondition condition = CvmTables.CvmCondition.fromByte(cvmResults[1]);
                    CvmOutcome.ResultStatus result = CvmOutcome.ResultStatus.Unknown;
                    for (CvmOutcome.ResultStatus candidate : CvmOutcome.ResultStatus.values()) {
                        if ((cvmResults[2] & 0x3f) == candidate.code) {
                            result = candidate;
                            break;
                        }
                    }
                    outcome = new CvmOutcome(applySucceeding, performed, condition, result);
                } else {
                    outcome = null;
                }
                final byte[] aipBytes = store.get("82");
                // Only an AIP of exactly two bytes with bit 0x40 of its second byte set triggers
                // the check.
                if (aipBytes.length == 2 && (aipBytes[1] & 0x40) == 64) {
                    CvmTables.CvmMethodCode method = CvmTables.CvmMethodCode.EncipherPinOnline;
                    int onlineIdx = cvmList.indexOf(method);
                    // Whether TVR byte 3 bit 0x10 may stay as the kernel set it
                    boolean cvmSupported;
                    if (onlineIdx != -1) {
                        if (outcome != null) {
                            // The switch uses the enum ordinal, so reordering the
                            // CvmOutcome.CvmMethod constants changes this mapping. Ordinal 1 keeps
                            // EncipherPinOnline, so its index equals onlineIdx and the bit stays.
                            switch (outcome.method.ordinal()) {
                                case 0:
                                    method = CvmTables.CvmMethodCode.PlainPinPerformed;
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    method = CvmTables.CvmMethodCode.PlainPinAndSign;
                                    break;
                                case 3:
                                    method = CvmTables.CvmMethodCode.EncipherPinPerformed;
                                    break;
                                case 4:
                                    method = CvmTables.CvmMethodCode.EncipherPinAndSign;
                                    break;
                                case 5:
                                    method = CvmTables.CvmMethodCode.Sign;
                                    break;
                                case 6:
                                    method = CvmTables.CvmMethodCode.NoCvm;
                                    break;
                                default:
                                    method = null;
                                    break;
                            }
                            if (method != null) {
                                int idx = cvmList.indexOf(method);
                                // The bit stays when the performed method is absent from the list
                                // or sits at or after the online PIN entry. Example: with Sign at
                                // index 0 and online PIN at index 1, a performed Sign gives idx 0
                                // and onlineIdx 1; 1 <= 0 is false, so the bit is cleared.
                                cvmSupported = idx == -1 || onlineIdx <= idx;
                            } else {
                                cvmSupported = true;
                            }
                        } else {
                            cvmSupported = true;
                        }
                    } else {
                        // A CVM list with no online enciphered PIN entry always clears the bit.
                        cvmSupported = false;
                    }
                    if (!cvmSupported) {
                        // Clears only bit 0x10 of the third TVR byte and keeps its other bits.
                        updated[2] = (byte) (updated[2] & ~0x10);
                    }
                }
            }
        }
        // An empty TVR is not written back. Any non-empty copy replaces tag 95, whether it changed
        // or not.
        if (updated.length != 0) {
            this.tlvStore.put("95", updated);
        }

        final int actionAnalyse = AMEX.TermActAnalyse_Api(actionCode);
        Log2.info("TermActAnalyse_Api - %s", actionAnalyse);
        // Under fromDataAuth, a -112 from action analysis becomes 3; every other code is returned
        // as is.
        if (fromDataAuth) {
            if (actionAnalyse == -112) {
                Log2.info("Repeated mobile instructions requested");
                return 3; // processing error
            }
        }
        return actionAnalyse;
    }

    @Override
    public int addAid(ApplicationId config, boolean isDefault) {
        Log2.debug("addAid - %s", config.registeredAppProviderId);
        AMEX_APPLIST applist = new AMEX_APPLIST();
        applist.AidLen = (byte) config.aidLength;
        // The AID is the hex RID followed by the PIX. Only aidLength bytes are copied, so
        // aidLength must not exceed the decoded length or the AID array, or arraycopy throws.
        byte[] aid = HexUtils2.hexToBytesChecked(config.registeredAppProviderId + config.proprietaryAppIdExtension);
        System.arraycopy(aid, 0, applist.AID, 0, applist.AidLen);
        byte[] version = HexUtils2.hexToBytesChecked(config.terminalAppVersion);
        // Exactly two version bytes are copied, so a shorter decoded version makes arraycopy
        // throw.
        System.arraycopy(version, 0, applist.Version, 0, 2);
        applist.KernelID = 4;
        KernelOptions.Builder builder = new KernelOptions.Builder();
        builder.cert = true;
        builder.magStripe = true;
        // Without a contactless mode, both PIN flags keep the builder defaults. With one, each PIN
        // option is the inverse of its allow flag.
        if (config.contactlessMode != null) {
            builder.onlinePin = !config.contactlessMode.allowFirst;
            builder.offlinePin = !config.contactlessMode.allowSecond;
        }
        applist.KernelConfig = new KernelOptions(builder, null).value;
        CardLimitInfo cardLimit = new CardLimitInfo(config, isDefault);
        final LimitSet record = cardLimit.getRecord();
        // Limits are set only when CardLimitInfo yields a record; the long amounts are cast to int
        // and wrap if they exceed int range.
        if (record != null) {
            applist.CVMLimitCheck = cardLimit.getHighFlag();
            applist.CVMLimit = (int) record.cvmLimit;
            applist.FloorLimitCheck = cardLimit.getItemFlag();
            applist.FloorLimit = (int) record.floorLimit;
            applist.TransLimitCheck = cardLimit.getFlagValue();
            applist.CLTransLimit = (int) cardLimit.getMaxAmount();
            applist.TermFloorLimit = (int) record.terminalFloorLimit;
        }
        // Each TAC is copied at its full decoded length, so it must fit its target array.
        if (config.tacDefault != null) {
            final byte[] tactDefault = HexUtils2.hexToBytesChecked(config.tacDefault);
            System.arraycopy(tactDefault, 0, applist.TACDefault, 0, tactDefault.length);
        }
        if (config.tacDenial != null) {
            final byte[] tactDenial = HexUtils2.hexToBytesChecked(config.tacDenial);
            System.arraycopy(tactDenial, 0, applist.TACDenial, 0, tactDenial.length);
        }
        if (config.tacOnline != null) {
            final byte[] tactOnline = HexUtils2.hexToBytesChecked(config.tacOnline);
            System.arraycopy(tactOnline, 0, applist.TACOnline, 0, tactOnline.length);
        }
        return AMEX.AddApp_Api(applist);
    }

    @Override
    public boolean checkRid(String rid) {
        Log2.debug("checkRid: %s", rid);
        return rid.startsWith("A000000025");
    }

    @Override
    public void setLabels(Map<EmvTag, String> list) {}

    @Override
    public final CardScheme3 getScheme() {
        return CardScheme3.AMEX;
    }

    @Override
    public int clearAids() {
        AMEX.ClearApp_Api();
        return 0;
    }

    @Override
    public int getRestrictions(int[] info, int[] statuses) {
        return 0;
    }

    @Override
    public boolean isContactless() {
        return true;
    }

    @Override
    public boolean isSelectionSkipped() {
        return false;
    }

    @Override
    public boolean validateAids(List<ApplicationId> configs) {
        return new AidValidator().validate(configs);
    }

    @Override
    public void setTerminalParams(TransactionData4 config) {

        final AMEX_TERM_PARAM term_param = new AMEX_TERM_PARAM();
        // The current native parameters are read first and written back at the end. A null config
        // therefore rewrites them unchanged, and only the fields set below change.
        AMEX.GetParam_Api(term_param);
        if (config != null) {
            term_param.ClCapbilities = (byte) 0xc8;
            String enhancedCapabilities = config.enhancedContactlessReaderCapabilities;
            // A missing enhanced capabilities string is replaced by one built from fixed builder
            // flags.
            if (enhancedCapabilities == null) {
                final EnhancedCapabilities.Builder builder = new EnhancedCapabilities.Builder();
                builder.flagG = true;
                builder.flagF = true;
                builder.flagH = true;
                builder.flagJ = false;
                builder.flagD = true;
                builder.flagE = false;
                builder.flagB = false;
                builder.flagC = true;
                builder.flagA = false;
                builder.flagI = false;
                builder.flagK = true;
                builder.flagL = true;
                EnhancedCapabilities enhancedBuilder = new EnhancedCapabilities(builder, null);
                enhancedCapabilities = enhancedBuilder.value;
            }
            byte[] enh = HexUtils2.hexToBytesChecked(enhancedCapabilities);
            System.arraycopy(enh, 0, term_param.EnhancedClCapbilities, 0, enh.length);
            final String terminalCapabilities = config.terminalCapabilities;
            if (terminalCapabilities != null) {
                byte[] caps = HexUtils2.hexToBytesChecked(terminalCapabilities);
                System.arraycopy(caps, 0, term_param.TermCapability, 0, caps.length);
            }
            term_param.DynDefultLimt.Checked = 0;
        }
        AMEX.SetParam_Api(term_param);
    }

    @Override
    public void init() {
        // Native init runs once, but every call installs a new callback that replaces the old one;
        // both callback methods return 0 without acting.
        if (!initialized) {
            AMEX.Init_Api();
            initialized = true;
        }
       AMEX.setCallback(new AmexCB() {
            @Override
            public int DEKDET(int i, byte[] pan, int p1, byte[] p2) {
                return 0;
            }

            @Override
            public int ReferProc() {
                return 0;
            }
        });
    }

    @Override
    public void release() {


    }

    @Override
    public int selectApp(COMMON_PPSE_STATUS statusIn, int[] status, int sda) {
        int selectApp = AMEX.SelectApp_Api(statusIn);
        Log2.info("SelectApp_Api - %s", selectApp);
        if (selectApp != 0) {
            return selectApp;
        }

        int initApp = AMEX.InitApp_Api(status);
        // status[0] is checked after InitApp_Api whatever code it returned. A value of 2 overrides
        // that code, which is then not logged.
        if (status[0] == 2) {
            Log2.warn("The magstripe mode was used for the expresspay transaction");
            return 2; // magnetic stripe mode
        }
        Log2.info("InitApp_Api - %s", initApp);
        return initApp;
    }

    @Override
    public CvmResult parseResult(int[] info) {
        return (CvmResult) new CvmResultConverter2().convert(info);
    }

    @Override
    public int preProcess(byte[] publicKey) {

        int initApp = AMEX.PreProcess_Api(publicKey, null);
        Log2.info("PreProcess_Api - %s", initApp);
        return initApp;
    }
}
