package ixrarex.payment;

/**
 * Data to encrypt on the reader, as hex.
 */
public class PlainData {
    public final String data;

    public PlainData(String data) {
        this.data = data;
    }
}
