package ixrarex.payment;

import java.util.List;

/**
 * Loads the EMV configuration into a reader: the CA public keys and the application (AID)
 * lists. Results go to the given listener.
 */
public interface EmvConfigLoader {
    void onCompleted(CardKey transactionResult, ListenerMarker listener);

    void loadPublicKeys(List<PublicKeyEntry> publicKeys, ListenerMarker callback);

    void loadApplications(List<TransactionParams2> acquirerDefaultApplications, List<TransactionParams2> appslookAppList,
                          TransactionDefaults format, Marker17 callback);
}
