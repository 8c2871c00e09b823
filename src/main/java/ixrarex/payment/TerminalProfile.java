package ixrarex.payment;

/**
 * The terminal part of the Mastercard reader profile (ProfileReader.json): the terminal's EMV
 * settings, taken from the transaction data the kernel is set up with. The amount and the
 * transaction's own values are not part of it.
 */
public class TerminalProfile {

    public final String terminalType;
    public final String terminalCapabilities;
    public final String additionalTerminalCapabilities;
    public final String enhancedContactlessReaderCapabilities;
    public final String ttq;
    public final String tpmCapabilities;
    public final String terminalCountryCode;
    public final String terminalIdentification;
    public final String serialNumber;
    public final String merchantCategoryCode;
    public final String merchantNameAndLocationHex;
    public final String defaultValueForDDOL;
    public final boolean supportPseSel;

    public TerminalProfile(TransactionData4 transaction) {
        this.terminalType = transaction.terminalType;
        this.terminalCapabilities = transaction.terminalCapabilities;
        this.additionalTerminalCapabilities = transaction.additionalTerminalCapabilities;
        this.enhancedContactlessReaderCapabilities = transaction.enhancedContactlessReaderCapabilities;
        this.ttq = transaction.ttq;
        this.tpmCapabilities = transaction.tpmCapabilities;
        this.terminalCountryCode = transaction.terminalCountryCode;
        this.terminalIdentification = transaction.terminalIdentification;
        this.serialNumber = transaction.serialNumber;
        this.merchantCategoryCode = transaction.merchantCategoryCode;
        this.merchantNameAndLocationHex = transaction.merchantNameAndLocationHex;
        this.defaultValueForDDOL = transaction.defaultValueForDDOL;
        this.supportPseSel = transaction.supportPseSel;
    }
}
