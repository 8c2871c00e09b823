/*
 * Builds a PURE_APPLIST entry from an ApplicationId record. Hex string fields are decoded and
 * copied into the entry's arrays. Floor, CVM and transaction limits come from a CardLimitInfo over
 * the same record. The AID is joined from two hex parts and cut to the stated AID length.
 */
package ixrarex.payment;

import com.melmerio.l2.PURE_APPLIST;

public class ApplistConverter extends NullSafeConverter<ApplicationId, PURE_APPLIST> {

    /**
     * Copied unchanged into the dDOL of each entry that convert builds.
     */
    public static final byte[] defaultDol = new byte[]{0X03, (byte) 0x9F, 0x37, 0x04};

    @Override
    public PURE_APPLIST convert(ApplicationId applicationId) {
        PURE_APPLIST app = new PURE_APPLIST();
        app.ContactlessApplicationCapabilities = AppUtils.hexToBytesChecked(applicationId.contactlessApplicationCapabilities);
        System.arraycopy(defaultDol, 0, app.dDOL, 0, defaultDol.length);
        byte[] version = AppUtils.hexToBytesChecked(applicationId.terminalAppVersion);
        // terminalAppVersion must decode to at least two bytes; only the first two are copied, and
        // a shorter array makes arraycopy throw.
        System.arraycopy(version, 0, app.Version, 0, 2);
        // A null TAC string leaves that array as the new PURE_APPLIST holds it.
        if (applicationId.tacDefault != null) {
            byte[] tacDefault = AppUtils.hexToBytesChecked(applicationId.tacDefault);
            System.arraycopy(tacDefault, 0, app.TACDefault, 0, tacDefault.length);
        }
        if (applicationId.tacDenial != null) {
            byte[] tacDenial = AppUtils.hexToBytesChecked(applicationId.tacDenial);
            System.arraycopy(tacDenial, 0, app.TACDenial, 0, tacDenial.length);
        }
        if (applicationId.tacOnline != null) {
            byte[] tacOnline = AppUtils.hexToBytesChecked(applicationId.tacOnline);
            System.arraycopy(tacOnline, 0, app.TACOnline, 0, tacOnline.length);
        }
        app.AidLen = (byte) applicationId.aidLength;
        CardLimitInfo limitInfo = new CardLimitInfo(applicationId, false);
        LimitRecord record = limitInfo.getRecord();
        // Without a limit record, none of the limit flags or amounts are set.
        if (record != null) {
            app.bHasContactlessFloorLimit = limitInfo.getItemFlag();
            app.bHasTerminalFloorLimit = (byte) (limitInfo.getRecord().terminalFloorLimitEnabled ? 1 : 0);
            app.bHasTransLimit = (byte) (limitInfo.getRecord().transactionLimitEnabled ? 1 : 0);
            app.bHasCVMLimit = limitInfo.getHighFlag();
            app.ContactlessFloorLimit = (int) record.contactlessFloorLimit;
            app.ReaderCVMRequiredLimit = (int) record.cvmRequiredLimit;
            app.TerminalFloorLimit = (int) record.terminalFloorLimit;
            app.ReaderContactlessTransactionLimit = (int) limitInfo.getMaxAmount();
        }
        app.bStatusCheck = 1;
        byte[] aid = app.AID;
        // Only the first AidLen bytes of the joined hex are copied, so the decoded bytes must be
        // at least that long.
        byte[] aid2 = AppUtils.hexToBytesPadded(applicationId.registeredAppProviderId + applicationId.proprietaryAppIdExtension);
        byte aidLength = app.AidLen;
        if (aid != null) {
            System.arraycopy(aid2, 0, aid, 0, aidLength);
        }
        // Parsed as decimal and narrowed to a byte; non-numeric text throws NumberFormatException.
        app.SelFlag = (byte) Integer.parseInt(applicationId.appSelectionFlag);
        return app;
    }
}
