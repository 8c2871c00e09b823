package ixrarex.payment;

/**
 * What is known about the CA public keys last written to the reader: the id they are stored
 * under, and the hash of the key list, which tells whether a new list differs.
 */
public class PublicKeySet {
    public String keyId;
    public Integer keysHashCode;
}
