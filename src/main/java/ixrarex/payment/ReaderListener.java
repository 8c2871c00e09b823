package ixrarex.payment;

/**
 * Subtype of BaseListener that declares no methods of its own.
 */
public interface ReaderListener extends BaseListener {
}
