package ixrarex.payment;

/**
 * Which operations a list or report covers, as TerminalConfig3.toProcessingMode gives it.
 */
public enum ProcessingMode {
    UNKNOWN, CURRENT, ALL
}
