package ixrarex.payment;

import java.util.List;

/**
 * The CA public keys as stored in the database. keys stays null until a list is saved.
 */
public class PublicKeyDb {
    public List<PublicKeyInfo> keys;

    public PublicKeyDb() {
    }

    public PublicKeyDb(List<PublicKeyInfo> keys) {
        this.keys = keys;
    }
}
