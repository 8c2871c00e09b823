/*
 * Holds a money transfer's requisites as 24 final strings, copied once from a mutable Builder in
 * the constructor. Nothing is validated or parsed: codes, accounts, dates and the tax period stay
 * text exactly as the Builder held them.
 */
package ixrarex.payment;

/**
 * The payment requisites of a money transfer: payer, recipient and their banks, and the budget
 * payment codes (KBK, OKTMO, UIN, tax basis and period, document). Unset fields stay null.
 */
public class Requisites {
    /**
     * Payer details, including the payer's own bank, kept apart from the bank fields further down.
     */
    public final String payerName;
    public final String payerInn;
    public final String payerKpp;
    public final String payerAddress;
    public final String payerAccount;
    public final String payerStatus;
    public final String payerBankName;
    public final String payerBankBic;
    public final String recipientName;
    public final String recipientInn;
    public final String recipientKpp;
    public final String recipientAccount;
    /**
     * These unprefixed bank fields are separate from the payer's bank fields above.
     */
    public final String bankName;
    public final String bankBic;
    public final String correspondentAccount;
    /**
     * Budget codes are strings, so leading zeros survive and no length is checked.
     */
    public final String kbk;
    public final String oktmo;
    public final String uin;
    public final String paymentPurpose;
    public final String paymentType;
    public final String taxPaymentBasis;
    public final String taxPeriod;
    public final String documentNumber;
    /**
     * documentDate is text; no date format is enforced.
     */
    public final String documentDate;

    /**
     * The second argument is unused.
     */
    public Requisites(Builder builder, Object unused) {
        // Each value is read from the builder at call time. A null builder throws
        // NullPointerException, and later Builder changes do not reach this object.
        this.payerName = builder.payerName;
        this.payerInn = builder.payerInn;
        this.payerKpp = builder.payerKpp;
        this.payerAddress = builder.payerAddress;
        this.payerAccount = builder.payerAccount;
        this.payerStatus = builder.payerStatus;
        this.payerBankName = builder.payerBankName;
        this.payerBankBic = builder.payerBankBic;
        this.recipientName = builder.recipientName;
        this.recipientInn = builder.recipientInn;
        this.recipientKpp = builder.recipientKpp;
        this.recipientAccount = builder.recipientAccount;
        this.bankName = builder.bankName;
        this.bankBic = builder.bankBic;
        this.correspondentAccount = builder.correspondentAccount;
        this.kbk = builder.kbk;
        this.oktmo = builder.oktmo;
        this.uin = builder.uin;
        this.paymentPurpose = builder.paymentPurpose;
        this.paymentType = builder.paymentType;
        this.taxPaymentBasis = builder.taxPaymentBasis;
        this.taxPeriod = builder.taxPeriod;
        this.documentNumber = builder.documentNumber;
        this.documentDate = builder.documentDate;
    }

    /**
     * There is no build method: fill these fields, then call new Requisites(builder, x) with any
     * second argument, such as null.
     */
    public static class Builder {
        public String payerName;
        public String payerInn;
        public String payerKpp;
        public String payerAddress;
        public String payerAccount;
        public String payerStatus;
        public String payerBankName;
        public String payerBankBic;
        public String recipientName;
        public String recipientInn;
        public String recipientKpp;
        public String recipientAccount;
        public String bankName;
        public String bankBic;
        public String correspondentAccount;
        public String kbk;
        public String oktmo;
        public String uin;
        public String paymentPurpose;
        public String paymentType;
        public String taxPaymentBasis;
        public String taxPeriod;
        public String documentNumber;
        public String documentDate;
    }
}
