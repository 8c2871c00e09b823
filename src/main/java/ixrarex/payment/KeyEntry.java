package ixrarex.payment;

/**
 * What the terminal keeps about one loaded key: the hash of its check value.
 */
public class KeyEntry {
    public String hash;
}
