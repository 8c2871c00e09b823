package ixrarex.payment;

/**
 * The process-wide holder of the communication key: Base64 text of the key as the key exchange
 * hands it over, still encrypted and wrapped (CommunicationKeyProvider decodes it). Readers and
 * writers hold the instance's monitor.
 */
public class CommunicationKeyStore {
    private static CommunicationKeyStore instance;

    /** Null until a key exchange has given one. */
    public String encodedCommunicationKey;

    public static synchronized CommunicationKeyStore getInstance() {
        if (instance == null) {
            instance = new CommunicationKeyStore();
        }
        return instance;
    }
}
