/*
 * Builds a TerminalContext from a Settings2 by copying plain fields and converting nested settings
 * with their own converters. Bin ranges are converted one by one, and the two limit blocks are
 * turned into DynamicParameters.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class TransactionRequestMapper extends NullSafeConverter {
    @Override
    public Object convert(Object o) {
        Settings2 settings = (Settings2) o;
        TerminalContext.TransactionComponentsBuilder builder = new TerminalContext.TransactionComponentsBuilder();
        // The numeric id is stored as its decimal string, so 643 becomes "643".
        builder.currency = String.valueOf(settings.id);
        builder.currencyExponent = settings.title;
        builder.countryCode = settings.subtitle;
        builder.amount = settings.code;
        builder.transactionType = (CardOperationType) new TransactionTypeConverter().convert(settings.transactionType);
        builder.encryptionKeys = (KeyConfig) new KeyConfigConverter().apply(settings.format);
        builder.rrn = settings.label;
        builder.limit = (ContactlessLimit) new PaymentRequestMapper().apply(settings.item);
        builder.contactlessMode = (ReportSettings) new SettingsConverter().apply(settings.entryMode);
        builder.merchantId = settings.hint;
        builder.customSettingTerminal = (SearchOptions) new SearchOptionsConverter().apply(settings.encoding);
        builder.merchantCategoryCode = settings.prefix;
        builder.merchantNameAndLocationAscii = settings.suffix;
        builder.additionalTerminalCapabilities = settings.pattern;
        builder.terminalTypeHex = settings.tag;
        builder.macDataConv = (MacDataHolder) new ReaderConfigConverter().apply(settings.protocol);
        builder.externalTerminalId = settings.key;
        builder.binRangesData = (BinRanges) new BinRangesConverter().apply(settings.config);
        builder.terminalProfileData = (SwipeSettings) new PaymentRequestConverter3().apply(settings.snapshot);
        builder.maskPanConfigurationData = (PanMaskConfig) new PanMaskConfigConverter().apply(settings.codePair);
        NullSafeConverter binRangeConverter = new ResponseMapper11();
        List<?> binRanges = settings.params;
        // A null params list produces an empty list, not null.
        ArrayList binRangeList = new ArrayList<>();
        if (binRanges != null) {
            for (Object binRange : binRanges) {
                // Each element goes through ResponseMapper11, in its original order.
                binRangeList.add(binRangeConverter.convert(binRange));
            }
        }
        builder.binRangePaymentSystemDataList = binRangeList;
        builder.customSearchOptions = (ItemsHolder2) new ConverterStub().apply(settings.defaults);
        builder.terminalTransactionLimit = settings.footer;
        builder.cardReadingTimeoutMillis = settings.maxLength;
        // A null limit block is left null here, so the defaults below apply to it.
        builder.dynamicParameters = settings.limits == null ? null : convertLimits(settings.limits);
        builder.dynamicParametersForRefund = settings.fallbackLimits == null ? null : convertLimits(settings.fallbackLimits);
        // Both parameter sets get a freshly built default object, so a missing block never shares
        // an instance with the other.
        builder.dynamicParameters = RxPlugins.withDefault(builder.dynamicParameters,
                new TerminalContext.DynamicParameters.DynamicParametersBuilder().build());
        builder.dynamicParametersForRefund = RxPlugins.withDefault(builder.dynamicParametersForRefund,
                new TerminalContext.DynamicParameters.DynamicParametersBuilder().build());
        return new TerminalContext(builder);
    }

    /**
     * Copies the four capability values of one limit block in order: first, second, third and
     * fourth. limits must not be null; the callers above check this first.
     */
    public final TerminalContext.DynamicParameters convertLimits(Settings2.Limits limits) {
        TerminalContext.DynamicParameters.DynamicParametersBuilder builder
                = new TerminalContext.DynamicParameters.DynamicParametersBuilder();
        builder.terminalCapabilities = limits.first;
        builder.terminalTransactionQualifiers = limits.second;
        builder.enhancedContactlessReaderCapabilities = limits.third;
        builder.tpmCapabilities = limits.fourth;
        return builder.build();
    }
}
