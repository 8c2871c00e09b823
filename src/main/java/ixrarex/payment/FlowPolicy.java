package ixrarex.payment;

/**
 * How a card operation's request is completed: REQUEST and AUTO_REQUEST complete at once, the
 * other modes go back through the card reader.
 */
public class FlowPolicy {
    public final RequestMode mode;

    public FlowPolicy(RequestMode mode) {
        this.mode = mode;
    }
}
