package ixrarex.payment;

import java.util.List;

/**
 * Writes a reader's configuration: its public keys, a key, and its contact and contactless
 * applications (AIDs).
 */
public interface AidConfigurator {
    void updatePublicKeys(List<PublicKeyEntry> keys, ListenerMarker callback);

    void updateTerminalConfig(CardKey key, ListenerMarker callback);

    void updateAids(List<TransactionParams2> aids, List<TransactionParams2> contactlessAids, TransactionDefaults defaults, Marker17 callback);
}
