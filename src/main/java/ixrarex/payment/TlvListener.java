package ixrarex.payment;

/**
 * The callback of a TLV read, told of a failure through ValueHolder7.reportError as the other
 * BaseCallbacks are.
 */
public interface TlvListener extends BaseCallback {
}
