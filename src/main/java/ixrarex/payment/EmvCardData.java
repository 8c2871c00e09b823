/*
 * Updates card data from an EMV reader event. handleEvent copies the event's entry mode, key
 * serial number, verification method, SCA flag and PIN token when present, then, if the event
 * carries a tag map, reads each known EMV tag into its matching field. Each tag value is turned
 * into a string and treated as absent when DialogUtils.hasContent rejects it, so missing or empty
 * tags leave the earlier field value in place. Repeated events therefore add to the data rather
 * than reset it.
 */
package ixrarex.payment;

import java.util.List;

public class EmvCardData extends CardData2 {

    @Override
    public void handleEvent(Object event) {
        // The cast requires a CardEventData or null; any other event type throws
        // ClassCastException, and a null event changes nothing.
        CardEventData data = (CardEventData) event;
        if (data != null) {
            if (data.entryMode != null) {
                this.cardType = data.entryMode;
            }
            if (data.ksn != null) {
                this.ksn = data.ksn;
            }
            if (data.cvm != null) {
                this.outcomeCvm = data.cvm;
            }
            // SCA can only be switched on here; an event with sca false never clears an earlier
            // true.
            if (data.sca) {
                this.sca = true;
            }
            if (!DialogUtils.isAllZeros(null)) {
                this.pinData = null;
            }
            // A pin token that DialogUtils.isAllZeros reports as all zeros is skipped, keeping any
            // earlier token.
            if (!DialogUtils.isAllZeros(data.pinToken)) {
                this.pinToken = data.pinToken;
            }
            if (data.tags != null) {
                Object value = null;
                // The TLV string is captured now but applied only at the end and only when the tag
                // map exists, so an event with TLV but no tags leaves authorizationResponseCode
                // unchanged.
                String tlv = data.tlv;
                value = data.tags.get(EmvTag.Track2EquivalentData);
                if (value != null) {
                    String trackValue = value.toString();
                    if (!DialogUtils.hasContent(trackValue)) {
                        trackValue = null;
                    }
                    if (trackValue != null) {
                        // Non-empty track 2 equivalent data is handed whole to the inherited
                        // parseTrack2.
                        this.parseTrack2(trackValue);
                    }
                }
                value = data.tags.get(EmvTag.PAN);
                if (value != null) {
                    String pan = value.toString();
                    if (DialogUtils.hasContent(pan)) {
                        // applyPan runs only for a PAN with content; an empty PAN keeps any PAN
                        // set before.
                        applyPan(pan);
                    }
                }
                // The cardholder name goes through acceptIfPresent, which passes the tag value to
                // a CardholderNameConsumer bound to this object.
                acceptIfPresent(data.tags, EmvTag.CardHolderName, new CardholderNameConsumer(this));
                value = data.tags.get(EmvTag.EncryptedTrack2Data);
                if (value != null) {
                    String encryptedTrack2 = value.toString();
                    if (!DialogUtils.hasContent(encryptedTrack2)) {
                        encryptedTrack2 = null;
                    }
                    if (encryptedTrack2 != null ) {
                        this.track2Data = encryptedTrack2;
                        // trackLen is the character count of the encrypted string as decimal text,
                        // so a 48-character value gives "48".
                        this.trackLen = Integer.toString(encryptedTrack2.length());
                    }
                }
                // Three tags feed applicationId in this order: dedicated file name, application
                // identifier, then terminal application identifier. The last one present with
                // content wins, so with a file name of A1 and an identifier of B2 the field ends
                // as B2.
                value = data.tags.get(EmvTag.DedicatedFileName);
                if (value != null) {
                    String dedicatedFileName = value.toString();
                    if (!DialogUtils.hasContent(dedicatedFileName)) {
                        dedicatedFileName = null;
                    }
                    if (dedicatedFileName != null ) {
                        this.applicationId = dedicatedFileName;
                    }
                }
                value = data.tags.get(EmvTag.ApplicationIdentifier);
                if (value != null ) {
                    String applicationIdentifier = value.toString();
                    if (!DialogUtils.hasContent(applicationIdentifier)) {
                        applicationIdentifier = null;
                    }
                    if (applicationIdentifier != null) {
                        this.applicationId = applicationIdentifier;
                    }
                }
                value = data.tags.get(EmvTag.TerminalApplicationIdentifier);
                if (value != null ) {
                    String terminalAppId = value.toString();
                    if (!DialogUtils.hasContent(terminalAppId)) {
                        terminalAppId = null;
                    }
                    if (terminalAppId != null) {
                        this.applicationId = terminalAppId;
                    }
                }
                value = data.tags.get(EmvTag.ApplicationLabel);
                if (value != null ) {
                    String appLabel = value.toString();
                    if (!DialogUtils.hasContent(appLabel)) {
                        appLabel = null;
                    }
                    if (appLabel != null) {
                        // The label is passed through TextDecoder.decode before it is stored,
                        // unlike the raw identifiers above.
                        this.applicationLabel = TextDecoder.decode(appLabel);
                    }
                }
                value = data.tags.get(EmvTag.TerminalIdentification);
                if (value != null ) {
                    String termId = value.toString();
                    if (!DialogUtils.hasContent(termId)) {
                        termId = null;
                    }
                    if (termId != null) {
                        this.terminalId = termId;
                    }
                }
                value = data.tags.get(EmvTag.TerminalCapabilities);
                if (value != null ) {
                    String termCapabilities = value.toString();
                    if (!DialogUtils.hasContent(termCapabilities)) {
                        termCapabilities = null;
                    }
                    if (termCapabilities != null) {
                        this.terminalCapabilities = termCapabilities;
                    }
                }
                value = data.tags.get(EmvTag.TerminalVerificationResults);
                if (value != null) {
                    String terminalVerification = value.toString();
                    if (!DialogUtils.hasContent(terminalVerification)) {
                        terminalVerification = null;
                    }
                    if (terminalVerification != null) {
                        this.terminalVerificationResults = terminalVerification;
                    }
                }
                value = data.tags.get(EmvTag.TransactionStatusInformation);
                if (value != null) {
                    String transactionStatusInformation = value.toString();
                    if (!DialogUtils.hasContent(transactionStatusInformation)) {
                        transactionStatusInformation = null;
                    }
                    if (transactionStatusInformation != null) {
                        this.transactionStatusInformation = transactionStatusInformation;
                    }
                }
                value = data.tags.get(EmvTag.AvailableOfflineSpendingAmount);
                if (value != null) {
                    String offlineSpendingAmount = value.toString();
                    if (!DialogUtils.hasContent(offlineSpendingAmount)) {
                        offlineSpendingAmount = null;
                    }
                    if (offlineSpendingAmount != null) {
                        // Long.parseLong needs decimal digits: "000000001000" gives 1000, while a
                        // value with letters or beyond the long range throws NumberFormatException
                        // and ends handleEvent with the later tags unread.
                        this.availableOfflineSpendingAmount = Long.parseLong(offlineSpendingAmount);
                    }
                }
                value = data.tags.get(EmvTag.CDAResult);
                if (value != null) {
                    String cdaResult = value.toString();
                    if (!DialogUtils.hasContent(cdaResult)) {
                        cdaResult = null;
                    }
                    if (cdaResult != null) {
                        this.cdaResult = cdaResult;
                    }
                }
                value = data.tags.get(EmvTag.RetryConfigurationFlag);
                if (value != null) {
                    String retryConfiguration = value.toString();
                    if (!DialogUtils.hasContent(retryConfiguration)) {
                        retryConfiguration = null;
                    }
                    if (retryConfiguration != null) {
                        this.kernelVerificationResult = retryConfiguration;
                    }
                }
                if (tlv != null) {
                    // Runs after all tags, decoding the event's whole TLV string with TextDecoder.
                    this.authorizationResponseCode = TextDecoder.decode(tlv);
                }
            }
        }
    }

    /**
     * The bin ranges and the PAN mask settings go straight to CardData2; this class adds only
     * event handling.
     */
    public EmvCardData(List<BinRangeData> banks, PanMaskConfig maskCfg) {
        super(banks, maskCfg);
    }
}
