/*
 * Carries the terminal's setup to the payment core as one object with final fields: callers fill
 * the public fields of the nested Builder, then pass it to the constructor, which copies each
 * field once.
 */
package ixrarex.payment;

/**
 * What the payment core is told about the terminal: its serial and model, the reader it uses,
 * the parameters the processing server gave it and the switches taken from the app's config.
 */
public class TerminalSettings {
    public final String terminalSerial;
    public final LocationSource readerType;
    public final boolean receiptEnabled;
    public final String terminalModel;
    public final boolean pinpadEnabled;
    public final boolean cardholderNameShown;
    public final boolean soundEnabled;
    public final boolean offlineMode;
    /**
     * A boxed Long, so unlike the boolean switches it can be null; this class sets no default for
     * it.
     */
    public final Long contactlessLimit;
    public final TerminalParams terminalParams;
    public final boolean pinBypassAllowed;
    public final boolean attestationEnabled;

    /**
     * Reads the builder only here, so changing the builder afterwards leaves this object as it was
     * and lets one builder produce further settings.
     */
    public TerminalSettings(Builder builder) {
        this.terminalSerial = builder.terminalSerial;
        this.readerType = builder.readerType;
        this.receiptEnabled = builder.receiptEnabled;
        this.terminalModel = builder.terminalModel;
        this.pinpadEnabled = builder.pinpadEnabled;
        this.cardholderNameShown = builder.cardholderNameShown;
        this.soundEnabled = builder.soundEnabled;
        this.offlineMode = builder.offlineMode;
        this.contactlessLimit = builder.contactlessLimit;
        this.terminalParams = builder.terminalParams;
        this.pinBypassAllowed = builder.pinBypassAllowed;
        this.attestationEnabled = builder.attestationEnabled;
    }

    /**
     * Fields left unset keep Java's defaults: null for the strings, reader type, limit and
     * parameters, and false for every switch.
     */
    public static class Builder {
        public String terminalSerial;
        public LocationSource readerType;
        public boolean receiptEnabled;
        public String terminalModel;
        public boolean pinpadEnabled;
        public boolean cardholderNameShown;
        public boolean soundEnabled;
        public boolean offlineMode;
        public Long contactlessLimit;
        public TerminalParams terminalParams;
        public boolean pinBypassAllowed;
        public boolean attestationEnabled;
    }
}
