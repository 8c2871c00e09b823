/*
 * Mutable holder for the card and EMV data of one read. Each String and boxed field starts as
 * null, so code that reads it must treat null as not reported. Fields are public and are set
 * directly by whoever fills the object. The no-argument constructor passes null for both
 * superclass arguments. toString prints the fields from pinKsn through cdaResult and then appends
 * the superclass's own text.
 */
package ixrarex.payment;

public class CardData extends CommonCardData {

    public String pinKsn = null;

    public String trackLen = null;

    public String terminalCapabilities = null;

    public String terminalVerificationResults = null;

    public String transactionStatusInformation = null;

    public String applicationID = null;

    public String applicationLabel = null;

    public String terminalID = null;

    public String pinData = null;

    public String pinToken = null;

    public String authData = null;

    public String checkNumber = null;

    /**
     * False until a caller sets it, so an unset read counts as no strong customer authentication.
     */
    public boolean sca = false;

    /**
     * Defaults to SIGNATURE, so a read that never sets a CVM outcome reports signature rather than
     * null.
     */
    public CvmType2 outcomeCvm = CvmType2.SIGNATURE;

    /**
     * Starts as UNKNOWN rather than null, so callers can switch on it without a null check.
     */
    public CardMethod cardType = CardMethod.UNKNOWN;

    /**
     * Boxed so that null can mean fallback was never decided, apart from true and false.
     */
    public Boolean fallback = null;

    public PaymentSystem paymentSystem;

    public String accountNumberValue = null;

    /**
     * Each instance builds its own SurchargeInfo with the builder's defaults, so this field is
     * non-null from construction.
     */
    public SurchargeInfo config = new SurchargeInfo
            .Builder()
            .build();

    /**
     * Boxed so that null means no offline amount was reported, which is distinct from an amount of
     * zero.
     */
    public Long availableOfflineSpendingAmount = null;

    public String authorizationResponseCode = null;

    public String kernelVerificationResult;

    public String cdaResult;

    /** The card as the reader reports it: its card method code, tracks, MIFARE data, currency, merchant and scheme. */
    public String cardMethod;
    public String track1;
    public String track2Equivalent;
    public boolean hasPayload;
    public MifareCardData mifareData;
    public String currency;
    public String merchantId;
    public String cardSchemeCode;

    public CardData() {
        super(null, null);
    }

    @Override
    public String toString() {
        // Log output starts with CardDataConv{ rather than the class name, which matters when
        // searching logs for these objects.
        StringBuilder sb = Strings.newBuilder("CardDataConv{");
        sb.append("pinKsn='").append(pinKsn).append('\'');
        sb.append(", trackLen='").append(trackLen).append('\'');
        sb.append(", terminalCapabilities='").append(terminalCapabilities).append('\'');
        sb.append(", terminalVerificationResults='").append(terminalVerificationResults).append('\'');
        sb.append(", transactionStatusInformation='").append(transactionStatusInformation).append('\'');
        sb.append(", applicationID='").append(applicationID).append('\'');
        sb.append(", applicationLabel='").append(applicationLabel).append('\'');
        sb.append(", terminalID='").append(terminalID).append('\'');
        sb.append(", pinData='").append(pinData).append('\'');
        sb.append(", pinToken='").append(pinToken).append('\'');
        sb.append(", authData='").append(authData).append('\'');
        sb.append(", checkNumber='").append(checkNumber).append('\'');
        sb.append(", sca=").append(sca);
        sb.append(", outcomeCvm=").append(outcomeCvm);
        sb.append(", cardType=").append(cardType);
        sb.append(", fallback=").append(fallback);
        sb.append(", paymentSystem=").append(paymentSystem);
        sb.append(", availableOfflineSpendingAmount=").append(availableOfflineSpendingAmount);
        sb.append(", authorizationResponseCode='").append(authorizationResponseCode).append('\'');
        sb.append(", kernelVerificationResult='").append(kernelVerificationResult).append('\'');
        sb.append(", cdaResult='").append(cdaResult).append('\'');
        // The superclass's text comes after the closing brace, as in "CardDataConv{...} " followed
        // by the CommonCardData fields.
        sb.append("} ").append(super.toString());

        return sb.toString();
    }
}
