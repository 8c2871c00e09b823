package ixrarex.payment;

/**
 * The card reader side of the SDK core; one per process (getInstance). It keeps the secure
 * session that the processing server opens for the reader's data.
 */
public class CardReaderManager {

    public static CardReaderManager instance;

    public static final SecureSessionState sessionState = new SecureSessionState();

    /** The card reader in use; null until one is set. */
    public volatile CardReader reader;

    public static synchronized CardReaderManager getInstance() {
        if (instance == null) {
            instance = new CardReaderManager();
        }
        return instance;
    }
}
