package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a Settings2 into TransactionComponents field by field. Nested structures go through
 * their own converters, and each converter is created fresh per call.
 */
public class TransactionRequestMapper extends NullSafeConverter {
    /**
     * The argument must be a Settings2, or the cast throws ClassCastException.
     */
    @Override
    public Object convert(Object o) {
        Settings2 settings = (Settings2) o;
        TransactionComponents.TransactionComponentsBuilder builder = new TransactionComponents.TransactionComponentsBuilder();
        builder.currency = String.valueOf(settings.id);
        builder.currencyExponent = settings.title;
        builder.countryCode = settings.subtitle;
        builder.amount = settings.amount;
        builder.transactionType = (TransactionType) new TransactionTypeConverter().convert(settings.transactionType);
        builder.encryptionKeys = (KeyConfig) new KeyConfigConverter().convert(settings.encryptionKeys);
        builder.rrn = settings.rrn;
        builder.limit = (PaymentLimit) new PaymentRequestMapper().convert(settings.limit);
        builder.contactlessMode = (ContactlessMode) new SettingsConverter().convert(settings.contactlessMode);
        builder.merchantId = settings.merchantId;
        builder.customSettingTerminal = (TerminalCustomSettings) new SearchOptionsConverter().convert(settings.customSettingTerminal);
        builder.merchantCategoryCode = settings.merchantCategoryCode;
        builder.merchantNameAndLocation = settings.merchantNameAndLocation;
        builder.additionalTerminalCapabilities = settings.additionalTerminalCapabilities;
        builder.terminalTypeHex = settings.terminalTypeHex;
        builder.macDataConv = (ReaderConfig) new ReaderConfigConverter().convert(settings.macDataConv);
        builder.externalTerminalId = settings.externalTerminalId;
        builder.binRangesData = (BinRanges) new BinRangesConverter().convert(settings.binRangesData);
        builder.terminalProfileData = (SwipeSettings) new SwipeSettingsConverter().convert(settings.terminalProfileData);
        builder.maskPanConfigurationData = (PanMaskConfig) new PanMaskConfigConverter().convert(settings.maskPanConfigurationData);
        // Entries are converted one at a time in list order. A null list gives an empty list, so
        // the builder never receives null here.
        NullSafeConverter binRangeConverter = new ResponseMapper11();
        List<?> binRanges = settings.binRangePaymentSystemDataList;
        ArrayList binRangeList = new ArrayList<>();
        if (binRanges != null) {
            for (Object binRange : binRanges) {
                binRangeList.add(binRangeConverter.convert(binRange));
            }
        }
        builder.binRangePaymentSystemDataList = binRangeList;
        builder.limitConfiguration = (LimitConfiguration) new ConverterStub().convert(settings.limitConfiguration);
        builder.terminalTransactionLimit = settings.terminalTransactionLimit;
        builder.cardReadingTimeoutMillis = settings.cardReadingTimeoutMillis;
        // Both limit blocks must be non-null, because convertLimits reads their fields directly.
        builder.dynamicParameters = convertLimits(settings.dynamicParameters);
        builder.dynamicParametersForRefund = convertLimits(settings.dynamicParametersForRefund);
        builder.dynamicParameters = RxPlugins.withDefault(builder.dynamicParameters,
                new TransactionComponents.DynamicParameters.DynamicParametersBuilder().build());
        builder.dynamicParametersForRefund = RxPlugins.withDefault(builder.dynamicParametersForRefund,
                new TransactionComponents.DynamicParameters.DynamicParametersBuilder().build());
        return builder.build();
    }

    /**
     * Maps the four Limits slots in order: first to terminal capabilities, second to transaction
     * qualifiers, third to enhanced contactless reader capabilities and fourth to tpm
     * capabilities. limits must not be null.
     */
    public final TransactionComponents.DynamicParameters convertLimits(Settings2.Limits limits) {
        TransactionComponents.DynamicParameters.DynamicParametersBuilder builder
                = new TransactionComponents.DynamicParameters.DynamicParametersBuilder();
        builder.terminalCapabilities = limits.first;
        builder.terminalTransactionQualifiers = limits.second;
        builder.enhancedContactlessReaderCapabilities = limits.third;
        builder.tpmCapabilities = limits.fourth;
        return builder.build();
    }
}
