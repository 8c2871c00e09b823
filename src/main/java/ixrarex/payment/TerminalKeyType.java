package ixrarex.payment;

/**
 * Key types as the terminal names them. Mappers switch on the ordinal, so the constant order is
 * part of the mapping; value is the name written to the server.
 */
public enum TerminalKeyType {
    UNKNOWN("UNKNOWN"),
    TLK("TLK"),
    TAK("TAK"),
    TPK("TPK"),
    TDK("TDK"),
    TMPK("TMPK"),
    TMAK("TMAK"),
    TMDK("TMDK");

    public final String value;

    TerminalKeyType(String value) {
        this.value = value;
    }
}
