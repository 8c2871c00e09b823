package ixrarex.payment;

/**
 * Goes on with a manual card payment: the operation's configuration and the view it reports to.
 */
public class ManualPaymentStarter {
    public final TransactionResponse2 config;
    public final TransactionView view;

    public ManualPaymentStarter(TransactionResponse2 config, TransactionView view) {
        this.config = config;
        this.view = view;
    }
}
