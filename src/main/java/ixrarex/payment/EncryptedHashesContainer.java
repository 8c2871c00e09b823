package ixrarex.payment;

import java.util.List;

/**
 * The encrypted hashes of a card's data, as a reader may hand them over; the app only carries
 * them along with the card data.
 */
public final class EncryptedHashesContainer {
    public final List<String> hashes;

    public EncryptedHashesContainer(List<String> hashes) {
        this.hashes = hashes;
    }

    @Override
    public String toString() {
        return "EncryptedHashesContainer{hashes=" + hashes + '}';
    }
}
