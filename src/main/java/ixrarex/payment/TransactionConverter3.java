/*
 * Converts a ResponseConfig into a TerminalConfigs bundle of four parts: acquirer data, host
 * settings, terminal data and application settings. Most values are copied from the response's
 * KeyListResponse into builders. Nested records are converted by PaymentMapper, AidConverter,
 * PairConverter and EntryConfigMapper. mapEntries splits the entry configs into contact and
 * contactless lists. Each limit is stored both as its base value and as an effective value, built
 * by passing the override and then the base to joinNonNull.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransactionConverter3 extends NullSafeConverter {
    @Override
    public Object convert(Object base) {
        // The cast throws ClassCastException for any other input. The response must also hold a
        // non-null KeyListResponse, since its getters are called without a check.
        ResponseConfig response = (ResponseConfig) base;
        KeyListResponse curTerminal = response.getKeyListResponse();
        InvoiceData invoiceData = response.getInvoiceData();
        AcquirerConfig.Builder request = new AcquirerConfig.Builder();
        request.invoiceData = invoiceData;
        request.acquirerId = curTerminal.getAcquirerId();
        request.acquirerName = curTerminal.getAcquirerName();
        request.merchantId = curTerminal.getMerchantId();
        request.merchantName = curTerminal.getMerchantName();
        request.merchantAddress = curTerminal.getMerchantAddress();

        List<MerchantRecord> rawMerchants = curTerminal.getMerchants();
        // removeAll acts on the list the getter returns, so that list must allow removal. Nulls
        // are dropped before each record goes through PaymentMapper.
        rawMerchants.removeAll(Collections.singleton(null));
        PaymentMapper mcConverter = new PaymentMapper();
        ArrayList<MerchantInfo> merchants = new ArrayList<>();
        for (MerchantRecord merchantConfig : rawMerchants) {
            merchants.add(mcConverter.convert(merchantConfig));
        }
        request.merchants = merchants;
        request.countryCode = curTerminal.getCountryCode();
        request.currencyCode = curTerminal.getCurrencyCode();
        // Both entry lists are built from the same source list and differ only in the entry mode
        // used to filter it.
        request.contactEntries = mapEntries(curTerminal.getEntryConfigs(), curTerminal, CardEntryMode3.CONTACT);
        request.contactlessEntries = mapEntries(curTerminal.getEntryConfigs(), curTerminal, CardEntryMode3.CONTACTLESS);
        request.terminalCapabilities = curTerminal.getTerminalCapabilities();
        request.defaultLimit = curTerminal.getDefaultLimit();
        // The override goes first and the base limit second; the same order is used for the floor,
        // CVM and transaction limits below.
        request.effectiveDefaultLimit = joinNonNull(curTerminal.getDefaultLimitOverride(), curTerminal.getDefaultLimit());
        request.floorLimit = curTerminal.getFloorLimit();
        request.effectiveFloorLimit = joinNonNull(curTerminal.getFloorLimitOverride(), curTerminal.getFloorLimit());
        request.cvmLimit = curTerminal.getCvmLimit();
        request.effectiveCvmLimit = joinNonNull(curTerminal.getCvmLimitOverride(), curTerminal.getCvmLimit());
        request.transactionLimit = curTerminal.getTransactionLimit();
        request.effectiveTransactionLimit = joinNonNull(curTerminal.getTransactionLimitOverride(), curTerminal.getTransactionLimit());
        request.receiptHeader = curTerminal.getReceiptHeader();
        request.receiptFooter = curTerminal.getReceiptFooter();
        request.organizationName = curTerminal.getOrganizationName();
        request.organizationAddress = curTerminal.getOrganizationAddress();
        request.logoUrl = curTerminal.getLogoUrl();
        AcquirerConfig acquirer = new AcquirerConfig(request, null);

        HostSettings contactHostSettings;
        HostSettingsData settings = curTerminal.getHostSettings();
        // Without host settings in the response, an empty builder still yields a HostSettings, so
        // configs.hostSettings is never null.
        if (settings == null) {
            HostSettings.Builder emptySettings = new HostSettings.Builder();
            contactHostSettings = new HostSettings(emptySettings, null);
        } else {
            HostSettings.Builder contactSettings = new HostSettings.Builder();
            contactSettings.host = settings.getHost();
            contactSettings.port = settings.getPort();
            contactSettings.path = settings.getPath();
            contactHostSettings = new HostSettings(contactSettings, null);
        }
        TerminalConfig.Builder terminal = new TerminalConfig.Builder();
        terminal.terminalId = curTerminal.getTerminalId();
        terminal.serialNumber = curTerminal.getSerialNumber();
        terminal.model = curTerminal.getModel();
        terminal.firmwareVersion = curTerminal.getFirmwareVersion();
        terminal.kernelVersion = curTerminal.getKernelVersion();
        terminal.keyIndex = curTerminal.getKeyIndex();
        terminal.vendor = curTerminal.getVendor();
        terminal.readerType = curTerminal.getReaderType();
        terminal.keysVersion = curTerminal.getKeysVersion();
        NullSafeConverter converter = new AidConverter();
        List<AidRecord> originalAids = curTerminal.getAids();
        // A null AID list becomes an empty list. Each element goes through apply, in
        // source order.
        ArrayList aids = new ArrayList<>();
        if (originalAids != null) {
            for (AidRecord originalAid : originalAids) {
                aids.add(converter.apply(originalAid));
            }
        }
        terminal.aids = aids;
        TerminalConfig tc = new TerminalConfig(terminal, null);
        // The AFS list, time ranges and rr come from the top-level response, not from the
        // KeyListResponse.
        List<AfsEntry> afs = response.getAfs();
        List<TimeRange> ltrs = response.getLtrs();
        Long rr = response.getRr();
        AppSettings.Builder appSettings = new AppSettings.Builder();
        appSettings.language = curTerminal.getLanguage();
        appSettings.timeout = curTerminal.getTimeout();
        appSettings.version = curTerminal.getVersion();
        appSettings.afs = afs;
        appSettings.flags = curTerminal.getFlags();
        NullSafeConverter timeConv = new PairConverter();
        // As with the AIDs, a null time-range list becomes an empty list, and each entry goes
        // through PairConverter in source order.
        ArrayList loyaltyLimits = new ArrayList<>();
        if (ltrs != null) {
            for (TimeRange ltr : ltrs) {
                loyaltyLimits.add(timeConv.apply(ltr));
            }
        }
        appSettings.timeRanges = loyaltyLimits;
        appSettings.rr = rr;
        AppSettings ac = new AppSettings(appSettings, null);

        TerminalConfigs.Builder configs = new TerminalConfigs.Builder();
        configs.acquirerConfig = acquirer;
        configs.hostSettings = contactHostSettings;
        configs.appSettings = ac;
        configs.terminalConfig = tc;
        return new TerminalConfigs(configs, null);
    }

    /**
     * Builds an EntryConfigMapper from the terminal's merchants, type, capabilities and each base
     * and override limit. It then streams the supported entry configs, keeps those that
     * SameIdPredicate accepts for the given entry mode, maps each through the mapper and collects
     * the results into a list. convert calls it once for CONTACT and once for CONTACTLESS.
     */
    public final List<TransactionParams2> mapEntries(List<EmvTerminalParams> supported, KeyListResponse terminal, CardEntryMode3 entryMode) {
        EntryConfigMapper mapper = new EntryConfigMapper(
                terminal.getMerchants(),
                terminal.getTerminalType(),
                terminal.getTerminalCapabilities(),
                terminal.getDefaultLimit(),
                terminal.getDefaultLimitOverride(),
                terminal.getFloorLimit(),
                terminal.getFloorLimitOverride(),
                terminal.getCvmLimit(),
                terminal.getCvmLimitOverride(),
                terminal.getTransactionLimit(),
                terminal.getTransactionLimitOverride()
        );

        ObservableStream stream = RxPlugins.stream(supported);
        ObservableStream filtered = ((ReferencePipeline) stream).filter(new SameIdPredicate(entryMode));
        Mapper toEntry = mapper::map;
        ObservableStream mapped = ((ReferencePipeline) filtered).map(toEntry);
        CollectorSpec collector = CollectorFactory.toList();
        return (List) ((ReferencePipeline) mapped).collect(collector);
    }

    /**
     * The first argument is placed first in the array given to DialogUtils.firstNonNullC.
     */
    public final String joinNonNull(String str1, String str2) { return DialogUtils.firstNonNullC(new String[]{str1, str2}); }
}
