package ixrarex.payment;

/**
 * Takes a search text, e.g. one read from a barcode.
 */
public interface QueryReceiver {
    void searchFor(String queryText);
}
