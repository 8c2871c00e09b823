package ixrarex.payment;

import java.util.List;

/**
 * The configuration of a reader that keeps none of its own: each write is done at once, and the
 * reader answer callback (SignCallbackAdapter) hears so.
 */
public class DefaultAidConfigurator implements AidConfigurator {

    @Override
    public void updatePublicKeys(List<PublicKeyEntry> keys, ListenerMarker callback) {
        done(callback);
    }

    @Override
    public void updateTerminalConfig(CardKey key, ListenerMarker callback) {
        done(callback);
    }

    @Override
    public void updateAids(List<TransactionParams2> aids, List<TransactionParams2> contactlessAids, TransactionDefaults defaults, Marker17 callback) {
        done(callback);
    }

    public static void done(Object callback) {
        if (callback instanceof SignCallbackAdapter) {
            ((SignCallbackAdapter) callback).onSuccess();
        }
    }
}
