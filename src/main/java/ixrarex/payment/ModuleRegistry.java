package ixrarex.payment;

/**
 * The terminal's stored data: one holder for each part of the terminal configuration. Writers
 * lock the holder they change.
 */
public class ModuleRegistry {
    public final ReaderTypesHolder readerTypes = new ReaderTypesHolder();
    public final SessionsHolder sessions = new SessionsHolder();
    public final CounterPair counters = new CounterPair();
    public final SupportedAidsHolder supportedAids = new SupportedAidsHolder();
    public final OperationsHolder operations = new OperationsHolder();
    public final ReceiptTemplatesHolder receiptTemplates = new ReceiptTemplatesHolder();
    public final RecordHolder seventhModule = new RecordHolder();
    public final SessionHolder2 sessionHolder = new SessionHolder2();
    public final SettingsStore settings = new SettingsStore();
    public final KeyBundle keys = new KeyBundle();
    public final CounterStore counterStorage = settings;
    public final CounterStore counterStore = settings;
    /** The status service EventBusHandler's status request goes through. */
    public final StatusSourceImpl source = new StatusSourceImpl();

    /** Set when the terminal configuration is loaded. */
    public FeatureConfig featureConfig;
}
