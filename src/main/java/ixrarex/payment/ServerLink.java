package ixrarex.payment;

/**
 * The processing server's link as RequestManager sees it (RequestManager.client): state.connected
 * turns false when a request could not reach the server and true again once one gets an answer.
 */
public class ServerLink {
    public final State state = new State();

    public static class State {
        /** No request has failed to reach the server yet. */
        public volatile boolean connected = true;
    }
}
