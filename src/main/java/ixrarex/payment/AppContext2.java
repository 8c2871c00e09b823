package ixrarex.payment;

/**
 * The terminal's stored data: one holder for each part of the terminal configuration. Writers
 * lock the holder they change.
 */
public class AppContext2 {

    public final SettingsStore settings = new SettingsStore();
    public final CounterPair limits = new CounterPair();
    public final SessionsHolder sessions = new SessionsHolder();
    public final ReaderTypesHolder readerTypes = new ReaderTypesHolder();
    public final SupportedAidsHolder supportedAids = new SupportedAidsHolder();
    public final OperationsHolder operations = new OperationsHolder();
    public final ReceiptTemplatesHolder receiptTemplates = new ReceiptTemplatesHolder();

    /** Set when the terminal configuration is loaded. */
    public FeatureConfig featureConfig;
}
