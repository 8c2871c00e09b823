package ixrarex.payment;

/**
 * What one card transaction runs with: the settings the NFC reader is reset to and the options
 * handed to the card scheme's SDK when the transaction starts.
 */
public class ProcessingContext {
    public final NfcHelper readerSettings;
    public final Object sdkOptions;

    public ProcessingContext(NfcHelper readerSettings, Object sdkOptions) {
        this.readerSettings = readerSettings;
        this.sdkOptions = sdkOptions;
    }
}
