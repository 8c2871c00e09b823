package ixrarex.payment;

/**
 * A key as the configuration delivers it: the key value and its part (component) data.
 */
public interface KeyValueEntry {
    String getKeyValue();

    String getKeyPart();
}
