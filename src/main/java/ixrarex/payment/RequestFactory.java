package ixrarex.payment;

public interface RequestFactory {
    TransactionParams2 createRequest(final StringMatcher amount, final boolean amountOfAutorization);
}
