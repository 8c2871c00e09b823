/*
 * Maps a non-null TerminalContext onto the card reader's ReadCardData through its builder.
 * Capability bytes come from CapabilitiesConverter and the transaction type from
 * ReaderTransactionTypeConverter; MAC and display settings use their own converters. The terminal
 * id given to the constructor is padded and set as hex. Encryption keys are set only when all
 * three parts are present.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.data.ReadCardData;
import ru.fenvavo.aisino_common.data.TransactionType;

public class ReadCardMapper extends NullSafeConverter2<TerminalContext, ReadCardData> {

    public final String terminalId;

    public ReadCardMapper(final String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public ReadCardData convertNonNull(TerminalContext value) {
        ImmutableRecord bcl = new CapabilitiesConverter(value.transactionType).map(value);
        KeyConfig encryptionKeys = value.encryptionKeys;
        final String encryptedPinKey;
        final String encryptedMacKey;
        final String encryptedDataKey;
        if (encryptionKeys != null) {
            // The mapping is positional: keyPart1 is the PIN key, keyPart2 the data key and
            // keyPart3 the MAC key.
            encryptedPinKey = encryptionKeys.keyPart1;
            encryptedDataKey = encryptionKeys.keyPart2;
            encryptedMacKey = encryptionKeys.keyPart3;
        } else {
            encryptedPinKey = null;
            encryptedDataKey = null;
            encryptedMacKey = null;
        }
        ReaderTransactionTypeConverter transactionTypeConverter = new ReaderTransactionTypeConverter();

        TransactionType transactionType = transactionTypeConverter.map(value.transactionType);

        ReadCardData result;
        ReadCardData.Builder builder = new ReadCardData.Builder(transactionType);
        builder.setCountryCode(value.countryCode);
        builder.setCurrencyCode(value.currency);
        builder.setCurrencyExponent(value.currencyExponent);
        // amount is a decimal string; a null or non-numeric value throws NumberFormatException.
        builder.setAmount(Long.parseLong(value.amount));
        builder.setExternalTerminalId(value.externalTerminalId);

        builder.setMacData(new MacCalculationMapper().convert(value.macDataConv));

        // A missing customSearchOptions passes null to the display converter.
        builder.pinpadDisplayTemplateDto(new PinpadDisplayConverter().convert(value.customSearchOptions != null ? value.customSearchOptions.items : null));

        // The keys are set together or not at all; one missing part leaves all three unset.
        if (encryptedPinKey != null && encryptedDataKey != null && encryptedMacKey != null) {
            builder.setEncryptedPinKey(encryptedPinKey).setEncryptedDataKey(encryptedDataKey)
                    .setEncryptedMacKey(encryptedMacKey);
        }

        // 60000 milliseconds is the default handed to orDefault for the card reading timeout.
        builder.setTimeout(RxPlugins.orDefault(value.cardReadingTimeoutMillis, 60000).intValue());
        builder.setAdditionalCapabilities(value.additionalTerminalCapabilities);
        // The converter's parts map to builder fields out of numeric order: the fifth to
        // capabilities, the sixth to transaction qualifiers, the eighth to TPM capabilities and
        // the seventh to contactless capabilities.
        builder.setCapabilities(bcl.fifthPart);
        builder.terminalTransactionQualifiers(bcl.sixthPart);
        builder.tpmCapabilities(bcl.eighthPart);
        builder.enhancedContactlessReaderCapabilities(bcl.seventhPart);
        builder.merchantCategoryCode(value.merchantCategoryCode);
        builder.merchantId(value.merchantId);

        if (value.merchantNameAndLocationAscii != null) {
            builder.merchantNameHex(DialogUtils.toHexString(value.merchantNameAndLocationAscii));
        }

        // Pad the terminal id to an even number of hex digits
        final String tempItem = terminalId;
        String tempItemToUse = tempItem;
        if (tempItem != null) {
            // Odd lengths get one leading zero, so "123" becomes "0123"; a null id passes through
            // as null.
            final int merchantIdRemainder = tempItem.length() % 2;
            if (merchantIdRemainder == 1) {
                tempItemToUse = Strings.concat("0", tempItem);
            }
        }
        builder.terminalIdHex(tempItemToUse);

        builder.terminalTypeHex(value.terminalTypeHex);

        result = builder.build();

        return result;
    }

}
