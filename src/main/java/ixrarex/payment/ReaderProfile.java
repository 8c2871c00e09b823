package ixrarex.payment;

/**
 * How much a report tells (TerminalConfig3.reportLevel).
 */
public enum ReaderProfile {
    BASIC
}
