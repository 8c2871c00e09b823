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
    /** The operations the terminal's rights allow, as the report filter asks them (isEnabled). */
    public final OperationsHolder features = operations;
    /** The same rights, as a connection test reports what the server allows (ResponseHandler2). */
    public final OperationsHolder events = operations;
    /** The reader the terminal works with now (the report filter's SN and RTP). */
    public final CurrentReader reader = new CurrentReader();

    /**
     * The current reader as CardReaderTypeHolder keeps it: its serial number and its type, read
     * when asked.
     */
    public static class CurrentReader {
        public String getSerialNumber() {
            return CardReaderTypeHolder.getInstance().getSerialNumber();
        }

        public ReaderModel2 getRtp() {
            return CardReaderTypeHolder.getInstance().getType();
        }
    }
}
