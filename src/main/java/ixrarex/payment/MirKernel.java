/*
 * Adapts the MIR contactless kernel library to AmexKernelContract: most methods forward to a MIR
 * static call, log its status code and hand it back. selectApp() chains application selection with
 * its initialisation, and processTransaction() runs the transaction stages in order, stopping at
 * the first non-zero status. addAid() turns an application record and its contactless limits into
 * a MIR_APPLIST entry, and setTerminalParams() rewrites the library's terminal parameters.
 * release() reads tag DF74 from tlvStore and shows a masked copy on the activity's UI thread.
 */
package ixrarex.payment;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;
import com.melmerio.l2.MIR;
import com.melmerio.l2.MIR_APPLIST;
import com.melmerio.l2.MIR_OUTCOME;
import com.melmerio.l2.MIR_TERM_PARAM;
import com.melmerio.l2.MirCB;

import java.util.List;
import java.util.Map;

public class MirKernel implements AmexKernelContract {
    /**
     * release() casts it to ActivityMarker, so it must be one for that call to work.
     */
    public final MarkerContract activityRef;
    public final TlvStore tlvStore;

    /**
     * Fixed answers: selection is never skipped, no refund is required, the kernel is contactless
     * and supports CVM.
     */
    @Override
    public boolean isSelectionSkipped() {
        return false;
    }

    @Override
    public boolean requiresRefund() {
        return false;
    }

    @Override
    public boolean isContactless() {
        return true;
    }

    @Override
    public boolean isCvmSupported() {
        return true;
    }

    public MirKernel(MarkerContract activityRef) {
        this.activityRef = activityRef;
        this.tlvStore = new TlvStore();
    }

    /**
     * A DF74 value shorter than two bytes is only logged. The mask works on a clone, so the stored
     * value keeps its bits.
     */
    @Override
    public void release() {
        TlvStore store = tlvStore;
        EmvTag tag = EmvTag.RetryConfigurationFlag;
        byte[] kvr = store.getValue("DF74").clone();
        if (kvr.length < 2) {
            Log2.debug("Offline rejection was occurred with empty KVR tag");
            return;
        }
        // Keep only the masked bits of the first two KVR bytes
        kvr[0] = (byte) (kvr[0] & 0xff & 0xfc);
        kvr[1] = (byte) (kvr[1] & 0xff & 0x80);
        // Example: bytes 7F C1 05 become 7C 80 05 before hex formatting; bytes after the second
        // pass unmasked.
        String message = "KVR value \u2014 " + AppUtils.bytesToHex(kvr, kvr.length);
        RejectionMessageAction action = new RejectionMessageAction(this, message);
        ((ActivityMarker) activityRef).activityReference.get().runOnUiThread(action);
    }

    @Override
    public void init() {
        // Initialises the library, then installs a callback whose two hooks both return 0.
        MIR.Init_Api();
        MIR.setCallback(new MirCB() {
            @Override
            public int DEKDET(int capkIndex, byte[] rid, int tlvLength, byte[] tlv) {
                return 0;
            }

            @Override
            public int ReferProc() {
                return 0;
            }
        });
    }

    @Override
    public boolean checkRid(String rid) {
        Log2.trace("checkRid: %s", rid);
        // Matches by prefix, so any AID beginning with A000000658 passes; a null rid throws
        // NullPointerException.
        return rid.startsWith("A000000658");
    }

    @Override
    public final CardScheme3 getScheme() {
        return CardScheme3.MIR;
    }

    @Override
    public int clearAids() {
        Log2.debug("clearAids", new Object[0]);
        MIR.ClearApp_Api();
        return 0;
    }

    @Override
    public boolean validateAids(List<ApplicationId> list) {
        return new AidValidator().validate(list);
    }

    @Override
    public int selectApp(COMMON_PPSE_STATUS status, int[] outcomeParameterSet, int kernelType) {
        // InitApp_Api runs only when selection returned 0; the first non-zero status is returned
        // unchanged.
        int status2 = MIR.SelectApp_Api(status, outcomeParameterSet);
        Log2.debug("SelectApp_Api - %s", Integer.valueOf(status2));
        if (status2 != 0) {
            return status2;
        }
        int status3 = MIR.InitApp_Api();
        Log2.debug("InitApp_Api - %s", Integer.valueOf(status3));
        return status3;
    }

    @Override
    public CvmResult parseResult(int[] outcomeParameterSet) {
        return (CvmResult) new CvmResultConverterExtended().convert(outcomeParameterSet);
    }

    @Override
    public int preProcess(byte[] outcomeParameterSet) {
        int status = MIR.PreProcess_Api(outcomeParameterSet, null);
        Log2.debug("preProcess - %s", Integer.valueOf(status));
        return status;
    }

    /**
     * Stages run in fixed order and any non-zero status ends the call with that status before the
     * outcome is read. After terminal action analysis the outcome code goes into tags[0], and the
     * analysis status is returned even if non-zero.
     */
    @Override
    public int processTransaction(int[] tags, int[] outcomeParameterSet, TransactionType4 kernelType, boolean amount) {
        int result = MIR.ReadAppData_Api();
        Log2.debug("ReadAppData_Api - %s", Integer.valueOf(result));
        if (result != 0) {
            return result;
        }
        int result2 = MIR.OfflineDataAuth_Api();
        Log2.debug("OfflineDataAuth_Api - %s", Integer.valueOf(result2));
        if (result2 != 0) {
            return result2;
        }
        int result3 = MIR.ProcRestrictions_Api();
        Log2.debug("ProcRestrictions_Api - %s", Integer.valueOf(result3));
        if (result3 != 0) {
            return result3;
        }
        int result4 = MIR.VerifyCardholder_Api(tags);
        Log2.debug("VerifyCardholder_Api - %s", Integer.valueOf(result4));
        if (result4 != 0) {
            return result4;
        }
        int result5 = MIR.RiskManagement_Api();
        Log2.debug("RiskManagement_Api - %s", Integer.valueOf(result5));
        if (result5 != 0) {
            return result5;
        }
        int result6 = MIR.TermActAnalyse_Api(outcomeParameterSet);
        Log2.debug("TermActAnalyse_Api - %s", Integer.valueOf(result6));
        MIR_OUTCOME outcome = new MIR_OUTCOME();
        MIR.Mir_GetOutcome_Api(outcome);
        // Left at 1 only when OPS[1] is 30; a missing or one-byte OPS gives 15.
        int outcome2 = 1;
        // Map the second byte of the outcome parameter set to a result code
        if (outcome.OPS != null && outcome.OPS.length >= 2) {
            // Example: OPS[1] of 2 stores 2, 31 stores 0, 32 stores 3, and any other byte but 30
            // stores 15.
            byte psw2 = outcome.OPS[1];
            if (psw2 == 2) {
                outcome2 = 2;
            } else {
                switch (psw2) {
                    case 30:
                        break;
                    case 31:
                        outcome2 = 0;
                        break;
                    case 32:
                        outcome2 = 3;
                        break;
                    default:
                        outcome2 = 15;
                        break;
                }
            }
        } else {
            outcome2 = 15;
        }
        // Overwrites the first slot of tags, the same array VerifyCardholder_Api received.
        tags[0] = outcome2;
        return result6;
    }

    @Override
    public int getRestrictions(int[] outcomeParameterSet, int[] tags) {
        return 0;
    }

    /**
     * Reads the library's current parameters, overrides terminal and TPM capabilities when data is
     * given, and writes them back; with null they go back unchanged.
     */
    @Override
    public void setTerminalParams(TransactionData4 amount) {
        MIR_TERM_PARAM param = new MIR_TERM_PARAM();
        MIR.GetParam_Api(param);
        if (amount != null) {
            if (amount.terminalCapabilities != null) {
                byte[] bytes = AppUtils.hexToBytesChecked(amount.terminalCapabilities);
                System.arraycopy(bytes, 0, param.TermCapability, 0, bytes.length);
            }
            // Flags 1 to 4 set and 5 to 8 clear; the encoded value is appended to tpmCapabilities
            // and the joined text decoded as hex.
            TpmCapabilityFlags.Builder builder = new TpmCapabilityFlags.Builder();
            builder.flag1 = true;
            builder.flag2 = true;
            builder.flag3 = true;
            builder.flag4 = true;
            builder.flag5 = false;
            builder.flag6 = false;
            builder.flag7 = false;
            builder.flag8 = false;
            TpmCapabilityFlags flags = new TpmCapabilityFlags(builder, null);
            String tpmCapabilitiesHex = CommonUtils.concat(amount.tpmCapabilities, flags.value);
            byte[] bytes2 = AppUtils.hexToBytesChecked(tpmCapabilitiesHex);
            System.arraycopy(bytes2, 0, param.TPMCap, 0, bytes2.length);
        }
        MIR.SetParam_Api(param);
    }

    @Override
    public void setLabels(Map<EmvTag, String> tlv) {
        EmvTag tag = EmvTag.ApplicationInterchangeProfile;
        if (tlv.get(tag) == null) {
            tlv.put(tag, "0000");
        }
        EmvTag tag2 = EmvTag.TerminalVerificationResults;
        if (tlv.get(tag2) == null) {
            tlv.put(tag2, "0000000000");
        }
    }

    /**
     * Builds one MIR_APPLIST entry with kernel ID 2 and returns AddApp_Api's status; limits are
     * set only when CardLimitInfo yields a record, and each TAC only when present.
     */
    @Override
    public int addAid(ApplicationId data, boolean forceOnline) {
        Log2.trace("addAid - %s", data.registeredAppProviderId);
        MIR_APPLIST app = new MIR_APPLIST();
        app.AidLen = (byte) data.aidLength;
        byte[] aid = AppUtils.hexToBytesChecked(data.registeredAppProviderId + data.proprietaryAppIdExtension);
        // aidLength sets how many bytes are copied, so the RID and extension hex must decode to at
        // least that many, e.g. 5 plus 2 bytes for an aidLength of 7.
        System.arraycopy(aid, 0, app.AID, 0, app.AidLen);
        byte[] version = AppUtils.hexToBytesChecked(data.terminalAppVersion);
        // Exactly two version bytes are copied, so shorter version hex makes arraycopy throw.
        System.arraycopy(version, 0, app.Version, 0, 2);
        app.KernelID = 2;
        KernelOptions.Builder node1 = new KernelOptions.Builder();
        node1.cert = true;
        node1.magStripe = true;
        ContactlessMode mode = data.contactlessMode;
        // Without a contactless mode, the two PIN options keep the builder's values.
        if (mode != null) {
            // Each PIN option is the inverse of its mode flag: allowFirst true turns onlinePin
            // off.
            node1.onlinePin = !mode.allowFirst;
            node1.offlinePin = !mode.allowSecond;
        }
        KernelOptions config = new KernelOptions(node1, null);
        app.KernelConfig = config.value;
        CardLimitInfo limit = new CardLimitInfo(data, false);
        ContactlessLimit record = limit.getRecord();
        if (record != null) {
            app.NoCVMLimitCheck = limit.getHighFlag();
            // The long amounts are cast to int, so only their low 32 bits reach the entry.
            app.NoCVMLimit = (int) record.noCvmLimit;
            app.FloorLimitCheck = limit.getItemFlag();
            app.FloorLimit = (int) record.floorLimitAmount;
            app.CLCDCVMTransLimitCheck = (byte) (limit.getRecord().cdcvmTransLimitCheck ? 1 : 0);
            app.CLCDCVM_TransLimit = (int) record.cdcvmTransLimit;
            app.CLNOCDCVMTransLimitCheck = (byte) (limit.getRecord().noCdcvmTransLimitCheck ? 1 : 0);
            // This limit comes from getMaxAmount() rather than from the record.
            app.CLNOCDCVM_TransLimit = (int) limit.getMaxAmount();
        }
        if (data.tacDefault != null) {
            byte[] defaultTac = AppUtils.hexToBytesChecked(data.tacDefault);
            System.arraycopy(defaultTac, 0, app.TACDefault, 0, defaultTac.length);
        }
        if (data.tacDenial != null) {
            byte[] denialTac = AppUtils.hexToBytesChecked(data.tacDenial);
            System.arraycopy(denialTac, 0, app.TACDenial, 0, denialTac.length);
        }
        if (data.tacOnline != null) {
            byte[] onlineTac = AppUtils.hexToBytesChecked(data.tacOnline);
            System.arraycopy(onlineTac, 0, app.TACOnline, 0, onlineTac.length);
        }
        return MIR.AddApp_Api(app);
    }
}
