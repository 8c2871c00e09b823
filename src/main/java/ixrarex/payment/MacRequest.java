package ixrarex.payment;

/**
 * Data, as hex, to calculate a MAC of with the reader's session MAC key.
 */
public class MacRequest {
    public final String data;

    public MacRequest(String data) {
        this.data = data;
    }
}
