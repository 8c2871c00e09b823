package ixrarex.payment;

/**
 * The process-wide holder of the local storage key: Base64 text of the key as the key exchange
 * hands it over, still encrypted and wrapped (StorageKeyProvider decodes it). Readers and writers
 * hold the instance's monitor.
 */
public class StorageSettings {
    private static StorageSettings instance;

    /** Null until a key exchange has given one. */
    public String storageKey;

    public static synchronized StorageSettings getInstance() {
        if (instance == null) {
            instance = new StorageSettings();
        }
        return instance;
    }
}
