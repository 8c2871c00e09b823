/*
 * ReceiptInfo is built in two steps: callers fill the public fields of a Builder in any order,
 * then build() copies each of the twenty-four values into the matching final field of a new
 * ReceiptInfo. Any field left unset on the builder stays null here, amountValue included. All
 * field types are String or Long, which are immutable, so later changes to the builder do not
 * reach an instance that was already built.
 */
package ixrarex.payment;

/**
 * The card and EMV data printed on an operation's receipt. Any field may be null.
 */
public class ReceiptInfo {

    public final String maskedPan;
    public final String expiryDate;
    public final String authCode;
    public final String cardSequence;
    public final String terminalId;
    public final String merchantId;
    public final String currency;
    /**
     * A boxed Long rather than a long, so a receipt without an amount holds null instead of
     * reading as zero; unboxing it without a null check throws.
     */
    public final Long amountValue;
    public final String accountType;
    public final String posEntry;
    public final String aid;
    public final String applicationLabel;
    public final String cardholder;
    /**
     * Kept apart from maskedPan; nothing here derives one from the other, so each must be set on
     * the builder on its own.
     */
    public final String pan;
    public final String track2;
    public final String arqc;
    public final String atc;
    public final String cvm;
    public final String cryptogram;
    public final String issuerData;
    public final String tvr;
    public final String unpredictableNumber;
    public final String terminalCountry;
    public final String transactionDate;

    /**
     * Copies field by field with no checks or defaults; a null builder fails with a
     * NullPointerException on the first assignment.
     */
    public ReceiptInfo(Builder builder) {
        this.maskedPan = builder.maskedPan;
        this.expiryDate = builder.expiryDate;
        this.authCode = builder.authCode;
        this.cardSequence = builder.cardSequence;
        this.terminalId = builder.terminalId;
        this.merchantId = builder.merchantId;
        this.currency = builder.currency;
        this.amountValue = builder.amountValue;
        this.accountType = builder.accountType;
        this.posEntry = builder.posEntry;
        this.aid = builder.aid;
        this.applicationLabel = builder.applicationLabel;
        this.cardholder = builder.cardholder;
        this.pan = builder.pan;
        this.track2 = builder.track2;
        this.arqc = builder.arqc;
        this.atc = builder.atc;
        this.cvm = builder.cvm;
        this.cryptogram = builder.cryptogram;
        this.issuerData = builder.issuerData;
        this.tvr = builder.tvr;
        this.unpredictableNumber = builder.unpredictableNumber;
        this.terminalCountry = builder.terminalCountry;
        this.transactionDate = builder.transactionDate;
    }

    /**
     * Has no constructor arguments, so every field is optional.
     */
    public static class Builder {
        public String maskedPan;
        public String expiryDate;
        public String authCode;
        public String cardSequence;
        public String terminalId;
        public String merchantId;
        public String currency;
        public Long amountValue;
        public String accountType;
        public String posEntry;
        public String aid;
        public String applicationLabel;
        public String cardholder;
        public String pan;
        public String track2;
        public String arqc;
        public String atc;
        public String cvm;
        public String cryptogram;
        public String issuerData;
        public String tvr;
        public String unpredictableNumber;
        public String terminalCountry;
        public String transactionDate;

        /**
         * Each call makes a new instance, so one builder can be reused: set currency, call build()
         * twice, and you get two distinct objects with equal values.
         */
        public ReceiptInfo build() {
            return new ReceiptInfo(this);
        }
    }
}
