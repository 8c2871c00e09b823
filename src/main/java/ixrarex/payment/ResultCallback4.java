package ixrarex.payment;

public interface ResultCallback4 {
    /**
     * Receives a Host and a Mailbox together in one call.
     */
    void onResult(Host host, Mailbox mbx);
}
