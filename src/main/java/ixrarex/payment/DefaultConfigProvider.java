package ixrarex.payment;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The card context of the contactless kernel: the files the kernel reads its configuration from,
 * the stored CA public keys and AIDs, and the start of the current PIN entry session.
 */
public class DefaultConfigProvider implements MarkerContract {
    public final FileStorage fileStorage;
    public final PublicKeyStorage publicKeyStorage;
    public final AidStorage aidStorage;
    /** Set when a PIN entry session starts; its requests read the tags and cursor from it. */
    public final AtomicReference<SessionInitData> sessionInitData = new AtomicReference<>();
    /** The transaction sequence counter the card results carry (TransactionCounterSupplier). */
    public final AtomicLong transactionCounter = new AtomicLong();

    public DefaultConfigProvider(FileStorage fileStorage, PublicKeyStorage publicKeyStorage, AidStorage aidStorage) {
        this.fileStorage = fileStorage;
        this.publicKeyStorage = publicKeyStorage;
        this.aidStorage = aidStorage;
    }

    public FileStorage getFileStorage() {
        return fileStorage;
    }

    public PublicKeyStorage getPublicKeyStorage() {
        return publicKeyStorage;
    }

    public AidStorage getAidStorage() {
        return aidStorage;
    }
}
