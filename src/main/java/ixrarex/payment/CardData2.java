/*
 * Carries the data read from a card during one transaction: EMV fields, track data, PIN block and
 * key serial values, MAC data and the outcome results. It adds these to the BIN-range and PAN-mask
 * handling inherited from CommonCardData. All fields are public and set by callers. toString lists
 * them and appends the parent's text.
 */
package ixrarex.payment;

import java.util.List;

public class CardData2 extends CommonCardData {
    public String track2Data;
    public String trackLen;
    public String terminalCapabilities;
    public String terminalVerificationResults;
    public String transactionStatusInformation;
    public String applicationId;
    public String applicationLabel;
    public String terminalId;
    public String pinData;
    public String pinToken;
    public String cardholderName;
    public String ksn;

    public CvmType3 outcomeCvm;

    /**
     * Starts as UNKNOWN until the entry mode is set.
     */
    public EntryMode cardType = EntryMode.UNKNOWN;
    /**
     * Boxed, so null means fallback was never set, which is distinct from false.
     */
    public Boolean fallback;

    public String discretionaryData;
    public String macData;
    public String autoReversalMacData;
    /**
     * Boxed, so null means no offline spending amount was reported, which is distinct from zero.
     */
    public Long availableOfflineSpendingAmount;
    public EncryptedHashesContainer encryptedHashesContainer;
    public boolean sca;
    public String authorizationResponseCode;
    public String kernelVerificationResult;
    public String cdaResult;

    /**
     * Passes null BIN-range and mask configuration to the parent.
     */
    public CardData2() {
        this(null, null);
    }

    /**
     * The BIN-range list and mask configuration go straight to CommonCardData.
     */
    public CardData2(List<BinRangeData> binRangeConfig, PanMaskConfig maskConfig) {
        super(binRangeConfig, maskConfig);
    }

    public void handleEvent(Object object) {}

    @Override
    public String toString() {
        // The parent's own toString output follows after the closing brace.
        return "CardData{" +
                "pinKsn='" + null + '\'' +
                ", track2Data='" + track2Data + '\'' +
                ", trackLen='" + trackLen + '\'' +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", terminalVerificationResults='" + terminalVerificationResults + '\'' +
                ", transactionStatusInformation='" + transactionStatusInformation + '\'' +
                ", applicationID='" + applicationId + '\'' +
                ", applicationLabel='" + applicationLabel + '\'' +
                ", terminalID='" + terminalId + '\'' +
                ", pinData='" + pinData + '\'' +
                ", pinToken='" + pinToken + '\'' +
                ", authData='" + null + '\'' +
                ", checkNumber='" + null + '\'' +
                ", outcomeCvm=" + outcomeCvm +
                ", cardType=" + cardType +
                ", fallback=" + fallback +
                ", discretionaryData='" + discretionaryData + '\'' +
                ", macData='" + macData + '\'' +
                ", autoReversalMacData='" + autoReversalMacData + '\'' +
                ", availableOfflineSpendingAmount=" + availableOfflineSpendingAmount +
                ", encryptedHashesContainer=" + encryptedHashesContainer +
                ", sca=" + sca +
                ", authorizationResponseCode='" + authorizationResponseCode + '\'' +
                ", kernelVerificationResult='" + kernelVerificationResult + '\'' +
                ", cdaResult='" + cdaResult + '\'' + "} " + super.toString();
    }
}
