/*
 * Immutable set of parameters for reading a card, filled once from a ReadCardDtoBuilder. The
 * builder fixes the amount, currency code and transaction type in its constructor. Every other
 * value is a public builder field that the caller may set before building, and untouched ones
 * arrive as null, 0 or false.
 */
package ixrarex.payment;

import java.security.Key;

public class ReadCardDto {

    public final String additionalTerminalCapabilities;
    /**
     * A primitive that is always present, unlike extraAmount.
     */
    public final long amount;
    public final CurrencyCode3 currencyCode;
    /**
     * Boxed, so null means no extra amount was set on the builder.
     */
    public final Long extraAmount;
    /**
     * Copied by reference, so the DTO and its builder share one Key object. toString never prints
     * it.
     */
    public final Key key;
    public final String merchantCategoryCode;
    public final String merchantNameAndLocationHex;
    public final boolean pinByPass;
    public final TransactionType4 transactionType;
    /**
     * Stays 0 when the builder never sets it.
     */
    public final int timeoutMillis;
    public final String ttq;
    public final String enhancedContactlessReaderCapabilities;
    public final String tpmCapabilities;
    public final String terminalCapabilities;
    public final String terminalCountryCode;
    public final String terminalType;
    /** The terminal's transaction limit (null when none is set), which the card read checks the amount against. */
    public final Long terminalTransactionLimit;
    /** The terminal profile's flag of that name (false without a profile). */
    public final boolean ignorePinPadMessage;
    /** The ninth part of the operation's capabilities record. */
    public final String ninthTagSupport;

    /**
     * Copies each builder field once. Later changes to the builder do not affect a DTO that is
     * already built, though any shared Key object is the same instance.
     */
    public ReadCardDto(ReadCardDtoBuilder builder) {
        this.amount = builder.amount;
        this.currencyCode = builder.currencyCode;
        this.transactionType = builder.transactionType;
        this.extraAmount = builder.extraAmount;
        this.timeoutMillis = builder.timeoutMillis;
        this.additionalTerminalCapabilities = builder.additionalTerminalCapabilities;
        this.merchantCategoryCode = builder.merchantCategoryCode;
        this.merchantNameAndLocationHex = builder.merchantNameAndLocationHex;
        this.terminalCountryCode = builder.terminalCountryCode;
        this.terminalType = builder.terminalType;
        this.ttq = builder.ttq;
        this.terminalCapabilities = builder.terminalCapabilities;
        this.key = builder.key;
        this.tpmCapabilities = builder.tpmCapabilities;
        this.enhancedContactlessReaderCapabilities = builder.enhancedContactlessReaderCapabilities;
        this.pinByPass = builder.pinByPass;
        this.terminalTransactionLimit = builder.terminalTransactionLimit;
        this.ignorePinPadMessage = builder.ignorePinPadMessage;
        this.ninthTagSupport = builder.ninthTagSupport;
    }

    /**
     * Prints fourteen of the nineteen fields. extraAmount, key, terminalTransactionLimit,
     * ignorePinPadMessage and ninthTagSupport are left out.
     */
    public String toString() {
        StringBuilder sb = Strings.newBuilder("ReadCardDto{amount=");
        sb.append(this.amount);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", transactionType=");
        sb.append(this.transactionType);
        sb.append(", additionalTerminalCapabilities='");
        // Each label opens a single quote, and each appendChar call passes the closing quote and
        // the next label, so the seven string fields from additionalTerminalCapabilities to
        // terminalCapabilities are printed quoted.
        Strings.appendChar(sb, this.additionalTerminalCapabilities, '\'', ", merchantCategoryCode='");
        Strings.appendChar(sb, this.merchantCategoryCode, '\'', ", merchantNameAndLocationHex='");
        Strings.appendChar(sb, this.merchantNameAndLocationHex, '\'', ", terminalCountryCode='");
        Strings.appendChar(sb, this.terminalCountryCode, '\'', ", terminalType='");
        Strings.appendChar(sb, this.terminalType, '\'', ", ttq='");
        Strings.appendChar(sb, this.ttq, '\'', ", terminalCapabilities='");
        Strings.appendChar(sb, this.terminalCapabilities, '\'', ", timeoutMillis=");
        sb.append(this.timeoutMillis);
        // From here on, values are appended without quotes.
        sb.append(", tpmCapabilities=");
        sb.append(this.tpmCapabilities);
        sb.append(", enhancedContactlessReaderCapabilities=");
        sb.append(this.enhancedContactlessReaderCapabilities);
        sb.append(", pinByPass=");
        sb.append(this.pinByPass);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Collects the values for one ReadCardDto. The three constructor arguments are final, and the
     * other fields are public so callers assign them directly before passing the builder to the
     * DTO constructor.
     */
    public static class ReadCardDtoBuilder {
        public Long extraAmount;
        public int timeoutMillis;
        public String additionalTerminalCapabilities;
        public String merchantCategoryCode;
        public String merchantNameAndLocationHex;
        public String terminalCountryCode;
        public String terminalType;
        public String ttq;
        public String terminalCapabilities;
        public Key key;
        public String tpmCapabilities;
        public String enhancedContactlessReaderCapabilities;
        /**
         * Like ignorePinPadMessage, this defaults to false when not set.
         */
        public boolean pinByPass;
        public Long terminalTransactionLimit;
        public boolean ignorePinPadMessage;
        public String ninthTagSupport;
        public final long amount;
        public final CurrencyCode3 currencyCode;
        public final TransactionType4 transactionType;

        public ReadCardDtoBuilder(long amount, CurrencyCode3 currencyCode, TransactionType4 transactionType) {
            this.amount = amount;
            this.currencyCode = currencyCode;
            this.transactionType = transactionType;
        }
    }
}
