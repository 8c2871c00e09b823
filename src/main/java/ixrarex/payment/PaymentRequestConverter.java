package ixrarex.payment;

/**
 * Copies only the subject type and the three wallet fields into the search options.
 */
public class PaymentRequestConverter extends NullSafeConverter {

    @Override
    public Object convert(Object object) {
        final PaymentDetails request = (PaymentDetails)object;
        final SearchOptions.Builder builder = new SearchOptions.Builder();
        builder.subjectType = request.subjectType;
        builder.walletProvider = request.walletProvider;
        builder.walletSubjectType = request.walletSubjectType;
        builder.walletTokenId = request.walletTokenId;
        return new SearchOptions(builder);
    }
}
