package ixrarex.payment;

/**
 * The reversal hash of a failed transaction, kept with the transaction values so that its
 * reversal can be sent.
 */
public class ReversalHashContainer {
    public final String hash;

    public ReversalHashContainer(String hash) {
        this.hash = hash;
    }
}
