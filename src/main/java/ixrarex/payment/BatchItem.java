package ixrarex.payment;

/**
 * One entry of a batch the reader acknowledges (TerminalBase.onBatchResponse).
 */
public interface BatchItem {
}
