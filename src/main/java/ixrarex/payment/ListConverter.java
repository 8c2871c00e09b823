package ixrarex.payment;

import java.util.List;

/**
 * Turns the CA public key entries of the terminal config into the key type a reader takes, one
 * key per entry, in order.
 *
 * @param <T> the reader's key type
 */
public abstract class ListConverter<T> {

    public abstract List<T> toPublicKeys(List<PublicKeyEntry> entries);

    public List<T> convert(List<PublicKeyEntry> entries) {
        return toPublicKeys(entries);
    }
}
