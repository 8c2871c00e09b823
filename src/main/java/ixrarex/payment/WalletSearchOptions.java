package ixrarex.payment;

/**
 * Search options narrowed to a payment subject's type and a wallet (provider, subject type,
 * token). Values are read from the builder once, so later changes to it do not reach this
 * instance.
 */
public class WalletSearchOptions {

    public static class Builder {
        public String subjectType;
        public String walletProvider;
        public String walletSubjectType;
        public String walletTokenId;
    }

    public final String subjectType;
    public final String walletProvider;
    public final String walletSubjectType;
    public final String walletTokenId;

    public WalletSearchOptions(Builder builder) {
        this.subjectType = builder.subjectType;
        this.walletProvider = builder.walletProvider;
        this.walletSubjectType = builder.walletSubjectType;
        this.walletTokenId = builder.walletTokenId;
    }
}
