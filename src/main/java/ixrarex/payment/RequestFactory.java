/*
 * Builds transaction parameters from an amount matcher and a boolean flag.
 */
package ixrarex.payment;

public interface RequestFactory extends ContextCallback {
    TransactionParams2 createRequest(final StringMatcher amount, final boolean amountOfAutorization);
}
