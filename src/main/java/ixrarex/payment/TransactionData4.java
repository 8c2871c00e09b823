/*
 * Card-terminal transaction parameters, copied once from a Builder into final fields. The builder
 * fixes amount, currency and transaction type in its constructor and leaves the rest as public
 * fields for callers to assign. The constructor copies them, runs ttq and terminalType through
 * RxPlugins.valueOrDefault with literal fallbacks, and sets the DDOL value and PSE selection
 * support itself. toString lists every field plus a constant getDataPin=false entry.
 */
package ixrarex.payment;

public class TransactionData4 {


    public final long amount;
    public final CurrencyCode3 currencyCode;
    public final TransactionType4 transactionType;
    public final Long terminalTransactionLimit;
    public final int timeoutMillis;
    public final String additionalTerminalCapabilities;
    public final String merchantCategoryCode;
    public final String merchantNameAndLocationHex;
    public final String terminalCountryCode;
    public final String serialNumber;
    public final String terminalIdentification;
    public final String terminalCapabilities;
    public final String tpmCapabilities;
    public final String enhancedContactlessReaderCapabilities;
    public final String ttq;
    public final String terminalType;
    public final String defaultValueForDDOL;
    public final boolean supportPseSel;
    public final String terminalTransactionData;


    /**
     * Fields are copied when the constructor runs, so later changes to the builder do not affect
     * this instance; builder must be non-null.
     */
    public TransactionData4(Builder builder) {
        amount = builder.amount;
        currencyCode = builder.currencyCode;
        transactionType = builder.transactionType;
        terminalTransactionLimit = builder.terminalTransactionLimit;
        timeoutMillis = builder.timeoutMillis;
        additionalTerminalCapabilities = builder.additionalTerminalCapabilities;
        merchantCategoryCode = builder.merchantCategoryCode;
        merchantNameAndLocationHex = builder.merchantNameAndLocationHex;
        terminalCountryCode = builder.terminalCountryCode;
        serialNumber = builder.serialNumber;
        terminalIdentification = builder.terminalIdentification;
        terminalCapabilities = builder.terminalCapabilities;
        tpmCapabilities = builder.tpmCapabilities;
        enhancedContactlessReaderCapabilities = builder.enhancedContactlessReaderCapabilities;
        // Only ttq and terminalType pass through valueOrDefault with a literal fallback; every
        // other builder string is copied without any fallback.
        ttq = RxPlugins.valueOrDefault(builder.ttq, "20804000");
        terminalType = RxPlugins.valueOrDefault(builder.terminalType, "21");
        // Fixed for every instance and not settable through the builder: the same DDOL literal and
        // supportPseSel true.
        defaultValueForDDOL = "9F3704";
        supportPseSel = true;
        terminalTransactionData = builder.terminalTransactionData;
    }

    /**
     * getDataPin is printed as a literal false and has no backing field. String fields are
     * single-quoted, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "TransactionData{" +
                "amount=" + amount +
                ", currencyCode=" + currencyCode +
                ", transactionType=" + transactionType +
                ", terminalTransactionLimit=" + terminalTransactionLimit +
                ", timeoutMillis=" + timeoutMillis +
                ", additionalTerminalCapabilities='" + additionalTerminalCapabilities + '\'' +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                ", merchantNameAndLocationHex='" + merchantNameAndLocationHex + '\'' +
                ", terminalCountryCode='" + terminalCountryCode + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", terminalIdentification='" + terminalIdentification + '\'' +
                ", ttq='" + ttq + '\'' +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", defaultValueForDDOL='" + defaultValueForDDOL + '\'' +
                ", getDataPin=" + false +
                ", supportPseSel=" + supportPseSel +
                ", tpmCapabilities='" + tpmCapabilities + '\'' +
                ", enhancedContactlessReaderCapabilities='" + enhancedContactlessReaderCapabilities + '\'' +
                ", terminalTransactionData='" + terminalTransactionData + '\'' +
                '}';
    }

    /**
     * Amount, currency and type are set only by the constructor. Callers assign the other public
     * fields directly before passing the builder to TransactionData4. Unset reference fields stay
     * null and timeoutMillis stays 0.
     */
    public static class Builder {

        public final long amount;
        public final CurrencyCode3 currencyCode;
        public final TransactionType4 transactionType;
        /**
         * A boxed Long, so an unset limit is null rather than 0, and TransactionData4 copies it as
         * it is.
         */
        public Long terminalTransactionLimit;
        public int timeoutMillis;
        public String additionalTerminalCapabilities;
        public String merchantCategoryCode;
        public String merchantNameAndLocationHex;
        public String terminalCountryCode;
        public String serialNumber;
        public String terminalIdentification;
        public String terminalCapabilities;
        public String tpmCapabilities;
        public String enhancedContactlessReaderCapabilities;
        public String ttq;
        public String terminalType;
        public String terminalTransactionData;


        /**
         * No argument is checked, so a null currency or type is stored as given; transactionKind
         * becomes transactionType.
         */
        public Builder(long amount, CurrencyCode3 currencyCode, TransactionType4 transactionKind) {
            this.amount = amount;
            this.currencyCode = currencyCode;
            this.transactionType = transactionKind;
        }

    }
}
