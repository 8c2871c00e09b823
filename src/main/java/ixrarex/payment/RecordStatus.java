package ixrarex.payment;

/**
 * Where the last transaction the terminal recorded stands: still being processed (a reversal
 * may be due after a restart), or finished well.
 */
public enum RecordStatus {
    IN_PROCESS,
    SUCCESS
}
