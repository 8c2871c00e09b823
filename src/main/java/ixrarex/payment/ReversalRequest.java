package ixrarex.payment;

/**
 * An external application's reversal request (ResponseParser, REVERSAL): its operation data is the
 * ParentTransactionHolder that ScreenFactory2 reads.
 */
public class ReversalRequest extends OperationRequest<ParentTransactionHolder> {
}
