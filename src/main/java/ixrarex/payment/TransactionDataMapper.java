/*
 * Builds the roam library's TransactionData for a transaction from a TerminalContext and the
 * reader state given at construction. Values are copied from the context or converted by small
 * mappers, terminal capabilities come from CapabilitiesConverter, and optional settings fall back
 * to defaults or are left unset.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.TransactionData;
import com.example.dmitry.roamlib.enums.ContactlessModeRoam;
import com.example.dmitry.roamlib.enums.TerminalType;

public class TransactionDataMapper extends BaseTransactionMapper<TransactionData> {
    public final ReaderState readerConfig;

    public TransactionDataMapper(ReaderState readerConfig) {
        this.readerConfig = readerConfig;
    }

    @Override
    public TransactionData map(TerminalContext context) {
        ImmutableRecord caps = new CapabilitiesConverter(context.transactionType).map(context);

        TransactionData transactionData = new TransactionData();
        transactionData.setCurrency(context.currency);
        transactionData.setCurrencyExponent(context.currencyExponent);
        transactionData.setCountryCode(context.countryCode);
        // Only the fifthPart of the converter's record is used, as the terminal capabilities.
        transactionData.setTerminalCapabilities(caps.fifthPart);

        transactionData.setAmount(context.amount);
        transactionData.setTypeTransRoam(new TransTypeMapper().toTransType(context.transactionType));
        // Always true, whatever the context.
        transactionData.setStripeSuccessConfiguration(true);
        transactionData.setTypeReaderContactRoam(new ReaderContactTypeMapper().toReaderContactType(readerConfig));
        transactionData.setLimit(new LimitMapper().toLimit(context.limit, context.transactionType));
        ReportSettings contactlessMode = context.contactlessMode;
        // Without a contactless mode in the context, CHIP's mode and option are used.
        if (contactlessMode == null) {
            contactlessMode = ReportSettings.CHIP;
        }
        transactionData.setContactlessModeRoam(ContactlessModeRoam.getContactLessMode(contactlessMode.mode, contactlessMode.option));
        transactionData.setAdditionalCapabilities(context.additionalTerminalCapabilities);
        transactionData.setTerminalType(TerminalType.getTerminalType(context.terminalTypeHex));
        // Without customSettingTerminal both times stay unset; with it they come from its
        // maxRetries and timeoutMs.
        if (context.customSettingTerminal != null) {
            transactionData.setShutDownModeTime(context.customSettingTerminal.maxRetries);
            transactionData.setEnergySaverModeTime(context.customSettingTerminal.timeoutMs);
        }
        return transactionData;
    }
}
