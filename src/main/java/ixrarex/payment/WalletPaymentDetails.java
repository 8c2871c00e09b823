package ixrarex.payment;

/**
 * A payment's wallet details: the payment subject's type and the wallet (provider, subject type,
 * token) the payment was made with. PaymentRequestConverter copies them into WalletSearchOptions.
 */
public class WalletPaymentDetails {
    public String subjectType;
    public String walletProvider;
    public String walletSubjectType;
    public String walletTokenId;
}
