/*
 * Converts a WalletPaymentDetails into WalletSearchOptions by copying its subject type, wallet
 * provider, wallet subject type and wallet token id into a builder. The input must be a
 * WalletPaymentDetails, or the cast throws.
 */
package ixrarex.payment;

public class PaymentRequestConverter extends NullSafeConverter {

    @Override
    public Object convert(Object object) {
        final WalletPaymentDetails request = (WalletPaymentDetails)object;
        final WalletSearchOptions.Builder builder = new WalletSearchOptions.Builder();
        builder.subjectType = request.subjectType;
        builder.walletProvider = request.walletProvider;
        builder.walletSubjectType = request.walletSubjectType;
        builder.walletTokenId = request.walletTokenId;
        return new WalletSearchOptions(builder);
    }
}
