package ixrarex.payment;

/**
 * The kind of document a fiscal print command makes; a command's result and failure are reported
 * under it.
 */
public enum FiscalOperationType {
    Fiscal,
    Correction,
    Repeat,
    RepeatLast,
    XReport,
    ZReport,
    Introduction,
    Payout
}
