package ixrarex.payment;

/**
 * Which of the reader's keys an operation uses.
 */
public class KeyDescriptor {
    public final KeyType keyType;

    public KeyDescriptor(KeyType keyType) {
        this.keyType = keyType;
    }
}
