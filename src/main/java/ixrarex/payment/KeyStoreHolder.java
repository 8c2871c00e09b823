package ixrarex.payment;

/**
 * Holds the key store that signing keys are generated in.
 */
public class KeyStoreHolder {

    public final PaymentKeyStore paymentStore;

    public KeyStoreHolder(PaymentKeyStore paymentStore) {
        this.paymentStore = paymentStore;
    }
}
