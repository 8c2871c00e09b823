/*
 * Immutable snapshot of terminal-level transaction data, copied field by field from a builder with
 * public fields. No field is checked, so any of them may be null. It carries a DynamicParameters
 * set for ordinary operations and another for refunds, and toString renders the fields in a fixed
 * order with labeled values.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.List;

/**
 * Терминальный контекст, содержащий заданные терминальные данные транзакции
 **/
public class TerminalContext implements Serializable {
    /**
     * Currency, exponent and country code are kept as the strings supplied; no format is checked.
     */
    public final String currency;
    public final String currencyExponent;
    public final String countryCode;

    /**
     * Сумма операции.
     **/
    public final String amount;

    public final CardOperationType transactionType;

    public final KeyConfig encryptionKeys;

    public final String rrn;

    @Deprecated
    public final ContactlessLimit limit;

    @Deprecated
    public final ReportSettings contactlessMode;

    public final String merchantId;

    @Deprecated
    public final SearchOptions customSettingTerminal;
    public final String merchantCategoryCode;
    public final String merchantNameAndLocationAscii;
    public final String additionalTerminalCapabilities;
    public final String terminalTypeHex;

    public final MacDataHolder macDataConv;

    public final String externalTerminalId;

    @Deprecated
    public final BinRanges binRangesData;

    public final SwipeSettings terminalProfileData;

    public final PanMaskConfig maskPanConfigurationData;

    /**
     * The builder's list reference is stored as is, so changes made to that list afterward show
     * through here.
     */
    public final List<BinRangeData> binRangePaymentSystemDataList;

    public final ItemsHolder2 customSearchOptions;

    public final String terminalTransactionLimit;

    /**
     * Таймаут чтения карты в мс.
     */
    public final Integer cardReadingTimeoutMillis;

    /**
     * Both sets are optional references and may be null.
     */
    public final DynamicParameters dynamicParameters;
    public final DynamicParameters dynamicParametersForRefund;

    /**
     * Each field is assigned once from the builder, so later changes to the builder's fields do
     * not reach this object, though changes to the objects those fields point to do.
     */
    public TerminalContext(TransactionComponentsBuilder builder) {
        this.currency = builder.currency;
        this.currencyExponent = builder.currencyExponent;
        this.countryCode = builder.countryCode;
        this.amount = builder.amount;
        this.transactionType = builder.transactionType;
        this.encryptionKeys = builder.encryptionKeys;
        this.rrn = builder.rrn;
        this.limit = builder.limit;
        this.contactlessMode = builder.contactlessMode;
        this.merchantId = builder.merchantId;
        this.customSettingTerminal = builder.customSettingTerminal;
        this.merchantCategoryCode = builder.merchantCategoryCode;
        this.merchantNameAndLocationAscii = builder.merchantNameAndLocationAscii;
        this.additionalTerminalCapabilities = builder.additionalTerminalCapabilities;
        this.terminalTypeHex = builder.terminalTypeHex;
        this.macDataConv = builder.macDataConv;
        this.externalTerminalId = builder.externalTerminalId;
        this.binRangesData = builder.binRangesData;
        this.terminalProfileData = builder.terminalProfileData;
        this.maskPanConfigurationData = builder.maskPanConfigurationData;
        this.binRangePaymentSystemDataList = builder.binRangePaymentSystemDataList;
        this.customSearchOptions = builder.customSearchOptions;
        this.terminalTransactionLimit = builder.terminalTransactionLimit;
        this.cardReadingTimeoutMillis = builder.cardReadingTimeoutMillis;
        this.dynamicParameters = builder.dynamicParameters;
        this.dynamicParametersForRefund = builder.dynamicParametersForRefund;
    }

    @Override
    public String toString() {
        // The text starts with "TransactionComponents{" rather than the class name. Each
        // appendChar call also receives the label of the field after it, so moving a field means
        // moving its label to the preceding call.
        StringBuilder builder = Strings.newBuilder("TransactionComponents{currency='");
        Strings.appendChar(builder, currency, '\'', ", currencyExponent='");
        Strings.appendChar(builder, currencyExponent, '\'', ", countryCode='");
        Strings.appendChar(builder, countryCode, '\'', ", amount='");
        Strings.appendChar(builder, amount, '\'', ", transactionType=");
        builder.append(transactionType);
        builder.append(", readerTypeContact=");
        // A literal null is printed under readerTypeContact, since the class has no such field.
        builder.append((Object) null);
        builder.append(", encryptionKeys=");
        builder.append(encryptionKeys);
        builder.append(", rrn='");
        Strings.appendChar(builder, rrn, '\'', ", limit=");
        builder.append(limit);
        builder.append(", contactlessMode=");
        builder.append(contactlessMode);
        builder.append(", merchantId='");
        Strings.appendChar(builder, merchantId, '\'', ", customSettingTerminal=");
        builder.append(customSettingTerminal);
        builder.append(", merchantCategoryCode='");
        Strings.appendChar(builder, merchantCategoryCode, '\'', ", merchantNameAndLocationAscii='");
        Strings.appendChar(builder, merchantNameAndLocationAscii, '\'', ", additionalTerminalCapabilities='");
        Strings.appendChar(builder, additionalTerminalCapabilities, '\'', ", terminalTypeHex='");
        Strings.appendChar(builder, terminalTypeHex, '\'', ", macDataConv=");
        builder.append(macDataConv);
        builder.append(", externalTerminalId='");
        Strings.appendChar(builder, externalTerminalId, '\'', ", binRangesData=");
        builder.append(binRangesData);
        builder.append(", terminalProfileData=");
        builder.append(terminalProfileData);
        builder.append(", maskPanConfigurationData=");
        builder.append(maskPanConfigurationData);
        // customSearchOptions does not appear in the text.
        builder.append(", binRangePaymentSystemDataList=");
        builder.append(binRangePaymentSystemDataList);
        builder.append(", terminalTransactionLimit='");
        Strings.appendChar(builder, terminalTransactionLimit, '\'', ", cardReadingTimeoutMillis=");
        return builder.append(cardReadingTimeoutMillis)
            .append(", dynamicParameters=").append(dynamicParameters)
            .append(", dynamicParametersForRefund=").append(dynamicParametersForRefund)
            .append('}')
            .toString();
    }

    /**
     * Mutable holder that callers fill directly and then pass to the TerminalContext constructor;
     * it has no build method of its own.
     */
    public static class TransactionComponentsBuilder {

        public String currency;
        public String currencyExponent;
        public String countryCode;
        public String amount;
        public CardOperationType transactionType;
        public KeyConfig encryptionKeys;
        public String rrn;
        @Deprecated
        public ContactlessLimit limit;
        @Deprecated
        public ReportSettings contactlessMode;
        public String merchantId;
        @Deprecated
        public SearchOptions customSettingTerminal;
        public String merchantCategoryCode;
        public String merchantNameAndLocationAscii;
        public String additionalTerminalCapabilities;
        public String terminalTypeHex;
        public MacDataHolder macDataConv;
        public String externalTerminalId;
        @Deprecated
        public BinRanges binRangesData;
        public SwipeSettings terminalProfileData;
        public PanMaskConfig maskPanConfigurationData;
        public List<BinRangeData> binRangePaymentSystemDataList;
        public ItemsHolder2 customSearchOptions;
        public String terminalTransactionLimit;
        public Integer cardReadingTimeoutMillis;
        public DynamicParameters dynamicParameters;
        public DynamicParameters dynamicParametersForRefund;

    }

    /**
     * Capability and qualifier strings copied once from their builder at construction.
     */
    public static class DynamicParameters {

        public final String terminalCapabilities;
        public final String terminalTransactionQualifiers;

        public final String enhancedContactlessReaderCapabilities;
        public final String tpmCapabilities;

        public DynamicParameters(DynamicParametersBuilder builder) {
            this.terminalCapabilities = builder.terminalCapabilities;
            this.terminalTransactionQualifiers = builder.terminalTransactionQualifiers;
            this.enhancedContactlessReaderCapabilities = builder.enhancedContactlessReaderCapabilities;
            this.tpmCapabilities = builder.tpmCapabilities;
        }

        @Override
        public String toString() {
            StringBuilder builder = Strings.newBuilder("DynamicParameters{terminalCapabilities='");
            Strings.appendChar(builder, terminalCapabilities, '\'', ", terminalTransactionQualifiers='");
            Strings.appendChar(builder, terminalTransactionQualifiers, '\'',
                ", enhancedContactlessReaderCapabilities='");
            Strings.appendChar(builder, enhancedContactlessReaderCapabilities, '\'', ", tpmCapabilities='");
            // The last value is appended directly rather than through appendChar and is then
            // closed with a quote and a brace. A null value prints as null inside the quotes.
            return builder.append(tpmCapabilities).append('\'').append('}').toString();
        }

        public static class DynamicParametersBuilder {

            public String terminalCapabilities;
            public String terminalTransactionQualifiers;
            public String enhancedContactlessReaderCapabilities;
            public String tpmCapabilities;

            /**
             * Each call builds a new instance from the builder's current values.
             */
            public DynamicParameters build() {
                return new DynamicParameters(this);
            }
        }
    }
}
