/*
 * Drives the PayWave contactless kernel library for Visa cards behind AmexKernelContract, using a
 * static flag so the library is initialized once and a TlvStore holding the card's EMV tags.
 * Application setup goes through clearAids, addAid and setTerminalParams. The transaction steps
 * preProcess, selectApp, getRestrictions and processTransaction mostly hand a nonzero library code
 * straight back and use 0 for success. getRestrictions picks the CVM from the card and terminal
 * transaction qualifiers and writes the kernel's code for it into cvm[0], which parseResult maps
 * back to a CvmResult.
 */
package ixrarex.payment;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;
import com.melmerio.l2.PAYWAVE_APPLIST;
import com.melmerio.l2.PAYWAVE_TERM_PARAM;
import com.melmerio.l2.PayWave;

import java.util.List;
import java.util.Map;

public class PayWaveKernel implements AmexKernelContract {

    public static boolean initialized = false;

    public final TlvStore tlvStore = new TlvStore();

    @Override
    public CvmResult parseResult(int[] list) {
        // Reads the kernel CVM code from list[0]: 0, 1, 2 and 77 give NO_CVM, OBTAIN_SIGNATURE,
        // ONLINE_PIN and CONFIRMATION_CODE_VERIFIED; an empty array or any other code gives NA.
        CvmResult id = CvmResult.NA;
        if (list.length != 0) {
            int i = list[0];
            if (i == 0) {
                id = CvmResult.NO_CVM;
            } else if (i == 1) {
                id = CvmResult.OBTAIN_SIGNATURE;
            } else if (i == 2) {
                id = CvmResult.ONLINE_PIN;
            } else if (i == 77) {
                id = CvmResult.CONFIRMATION_CODE_VERIFIED;
            }
        }
        return id;
    }

    @Override
    public int processTransaction(int[] list, int[] list2, TransactionType4 paymentParams, boolean flag) {
        int response = PayWave.PayWave_ReadAppData_Api();
        Log2.info("PayWave_ReadAppData_Api - %s", response);
        // A result of -111 from reading application data is reported as -10000; any other nonzero
        // code is returned as is.
        if (response == -111) {
            return -10000;
        } else if (response != 0) {
            return response;
        } else {
            Log2.info("PayWave check application cryptogram - %s", response);
            if (!HexUtils2.isRefundOrCancel(paymentParams)) {
                byte[] cid = this.tlvStore.get("9F27");
                if (cid.length <= 0) {
                    // If the card doesn't return the CID, derive the cryptogram type from the issuer application data
                    byte[] iadData = this.tlvStore.get("9F10");
                    if (iadData.length < 5) {
                        return -9;
                    }
                    // Bits 4–5 of the fifth IAD byte become bits 6–7 of the CID: 0x30 gives 0xC0,
                    // and 0x10 gives 0x40. The derived CID is stored, so later reads of 9F27 find
                    // it.
                    byte iad = iadData[4];
                    cid = new byte[]{
                            (byte) (((iad >> 4 & 0x00000003) << 6))
                    };
                    this.tlvStore.put("9F27", cid);
                }

                // Only CryptogramType values with ordinal 1 or 2 pass; any other CID makes the
                // method return -9.
                int cryptogramOrdinal = CryptogramType.fromCid(cid[0]).ordinal();
                if (cryptogramOrdinal != 1 && cryptogramOrdinal != 2) {
                    return -9;
                }
            }
            return 0;
        }
    }

    @Override
    public void setTerminalParams(TransactionData4 transactionData) {
        // Reads the library's current parameters first, so fields other than the three TTQ copies
        // are written back unchanged; with no data or no ttq the parameters go back as read.
        PAYWAVE_TERM_PARAM term = new PAYWAVE_TERM_PARAM();
        PayWave.PayWave_GetParam_Api(term);
        if (transactionData != null) {
            String ttq = transactionData.ttq;
            if (ttq != null) {
                byte[] byteArray = HexUtils2.hexToBytesPadded(ttq);

                // Copies into the start of each TTQ field; a byte array longer than a target field
                // makes arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(byteArray, 0, term.TTQ, 0, byteArray.length);
                System.arraycopy(byteArray, 0, term.CA_TTQ, 0, byteArray.length);
                System.arraycopy(byteArray, 0, term.CB_TTQ, 0, byteArray.length);
            }
        }
        PayWave.PayWave_SetParam_Api(term);
    }

    @Override
    public int addAid(ApplicationId applicationId, boolean flag) {
        Log2.debug("addAid - %s", applicationId.registeredAppProviderId);
        AppListBuilder builder = new AppListBuilder(flag);
        PAYWAVE_APPLIST app = builder.convert(applicationId);
        return PayWave.PayWave_AddApp_Api(app);
    }

    @Override
    public int getRestrictions(int[] cvm, int[] pinBypass) {
        // The three library steps run in order, and the first nonzero code ends the method with
        // that code.
        int result = PayWave.PayWave_ProcRestrictions_Api();
        Log2.info("PayWave_ProcRestrictions_Api - %s", result);
        if (result != 0) {
            return result;
        }
        result = PayWave.PayWave_OfflineDataAuth_Api();
        Log2.info("PayWave_OfflineDataAuth_Api: %s", result);
        if (result != 0) {
            return result;
        }
        result = PayWave.PayWave_VerifyCardholder_Api(cvm, pinBypass);
        Log2.info("PayWave_VerifyCardholder_Api: %s", result);
        if (result != 0) {
            return result;
        }

        // Decide the CVM from the card transaction qualifiers and the terminal transaction qualifiers
        CvmResult cvmRes = CvmResult.ONLINE_PIN;
        byte[] ctq = tlvStore.get("9F6C");
        byte[] ttq = tlvStore.get("9F66");
        boolean ctqMissing = ctq.length == 0;
        // CVM counts as required when bit 0x40 of the second TTQ byte is set: a TTQ of 36 40 …
        // requires it, and 36 00 … does not.
        boolean cvmRequired = ttq.length >= 2 && (ttq[1] & 0x40) == 0x40;
        // A missing CTQ is handled separately below; only a present CTQ shorter than two bytes, or
        // a TTQ under two bytes, gives NA.
        if (ttq.length < 2 || (!ctqMissing && ctq.length < 2)) {
            Log2.warn("Transaction qualifiers are too short");
            cvmRes = CvmResult.NA;
        } else if (ctqMissing) {
            Log2.debug("Card Transaction Qualifiers is not returned");
            if (!cvmRequired) {
                Log2.debug("No CVM without CTQ");
                cvmRes = CvmResult.NO_CVM;
            } else if ((ttq[0] & 2) == 2) {
                Log2.debug("Signature without CTQ");
                cvmRes = CvmResult.OBTAIN_SIGNATURE;
            } else if ((ttq[0] & 4) == 4) {
                Log2.debug("Online PIN without CTQ");
            } else {
                Log2.warn("Required CVM but can't perform without CTQ");
                cvmRes = CvmResult.NA;
            }
        } else if ((ctq[0] & 0x80) == 0x80 && (ttq[0] & 4) == 4) {
            Log2.debug("Online pin is supported and required");
        } else if ((ctq[1] & 0x80) == 0x80) {
            Log2.debug("CDCVM was performed");
            cvmRes = CvmResult.CONFIRMATION_CODE_VERIFIED;
            // With no 9F69 data the CDCVM is accepted only if the CID says ARQC. With data
            // present, its bytes at index 5 and 6 must equal the two CTQ bytes, so a CTQ of 00 80
            // needs them to be 00 80.
            byte[] caRelatedData = tlvStore.get("9F69");
            if (caRelatedData.length <= 0) {
                byte[] cidTag = tlvStore.get("9F27");
                CryptogramType cryptogramType = cidTag.length > 0 ? CryptogramType.fromCid(cidTag[0]) : null;
                if (cryptogramType == CryptogramType.ARQC) {
                    Log2.debug("CA Related Data wasn't returned and CID = ARQC");
                } else {
                    Log2.warn("CA Related Data wasn't returned and CID = %s", cryptogramType);
                    cvmRes = CvmResult.NA;
                }
            } else if (caRelatedData.length >= 7 && caRelatedData[5] == ctq[0] && caRelatedData[6] == ctq[1]) {
                Log2.debug("CDCVM CTQ was match with CA Related Data and CID = ARQC");
            } else {
                Log2.warn("CDCVM CTQ wasn't match with CA Related Data and CID = ARQC");
                cvmRes = CvmResult.NA;
            }
        } else if ((ctq[0] & 0x40) != 0x40 || (ttq[0] & 2) != 2) {
            if (cvmRequired) {
                Log2.warn("CVM is required but can't be executed");
                cvmRes = CvmResult.NA;
            } else {
                Log2.debug("CVM is not required");
                cvmRes = CvmResult.NO_CVM;
            }
        } else {
            Log2.debug("Signature is supported and required");
            cvmRes = CvmResult.OBTAIN_SIGNATURE;
        }

        // PayWave kernel CVM code for the chosen result
        switch (cvmRes.ordinal()) {
            case 2:
                cvm[0] = 0;
                break;
            case 3:
                cvm[0] = 1;
                break;
            case 4:
                cvm[0] = 2;
                break;
            default:
                cvm[0] = 77;
                break;
        }
        Log2.info("cvm[0]: %s", cvm[0]);

        // cvm[0] has already been set to 77 by the time NA causes the -9 return.
        if (cvmRes == CvmResult.NA) return -9;

        // Sets the high bit of the fourth form factor indicator byte
        byte[] ffi = tlvStore.get("9F6E").clone();
        if (ffi.length >= 4) {
            // An FFI of four or more bytes gets a new array in the store, so a fourth byte of 0x02
            // becomes 0x82; shorter FFIs are left untouched.
            byte[] correctedFfi = ffi.clone();
            correctedFfi[3] |= 0x00000080;
            tlvStore.put("9F6E", correctedFfi);
            Log2.debug("Corrected FFI tag : " + HexUtils2.bytesToHexN(correctedFfi, correctedFfi.length));
        }

        return result;
    }

    @Override
    public boolean checkRid(String rid) {
        Log2.debug("checkRid: %s", rid);
        // Matches any RID string beginning with the Visa RID A000000003; a null rid throws
        // NullPointerException.
        return rid.startsWith("A000000003");
    }

    @Override
    public boolean requiresRefund() {
        return false;
    }

    @Override
    public final CardScheme3 getScheme() {
        return CardScheme3.VISA;
    }

    @Override
    public int clearAids() {
        Log2.info("clearAids");
        PayWave.PayWave_ClearApp_Api();
        return 0;
    }

    @Override
    public boolean isContactless() {
        return true;
    }

    @Override
    public boolean validateAids(List<ApplicationId> list) {
        return new AidValidator().validate(list);
    }

    @Override
    public void init() {
        // The flag is static, so after the first init on any instance, later calls skip
        // PayWave_Init_Api; release does not reset it.
        if (!PayWaveKernel.initialized) {
            PayWave.PayWave_Init_Api();
            PayWaveKernel.initialized = true;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public int selectApp(COMMON_PPSE_STATUS ppseStatus, int[] appQty, int response) {
        response = PayWave.PayWave_SelectApp_Api(ppseStatus);
        Log2.info("PayWave_SelectApp_Api - %s", response);
        if (response != 0) {
            return response;
        }

        response = PayWave.PayWave_InitApp_Api(appQty);
        // The library fills appQty; a 2 in its first slot means magstripe mode, and the method
        // then returns 2 whatever InitApp returned.
        if (appQty[0] == 2) {
            Log2.error("The magstripe mode was used for the paywave transaction");
            ErrorCode3 rc = ErrorCode3.ERR_MAGNETIC_STRIPE_MODE;
            return 2;
        }
        Log2.info("PayWave_InitApp_Api - %s", response);
        return response;
    }

    @Override
    public int preProcess(byte[] data) {
        int response = PayWave.PayWave_PreProcess_Api(data, null);
        Log2.info("PayWave_PreProcess_Api - %s", response);
        return response;
    }

    @Override
    public void setLabels(Map<EmvTag, String> tlv) {
        tlv.put(EmvTag.VisaTerminalEntryCapability, "08");
        tlv.put(EmvTag.TerminalType, "09");
    }

    @Override
    public boolean isCvmSupported() {
        return false;
    }

    @Override
    public boolean isSelectionSkipped() {
        return false;
    }
}
