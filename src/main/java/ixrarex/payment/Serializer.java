package ixrarex.payment;

/**
 * The reply route ReaderManager hands the readers it builds: their replies go to the handler held.
 */
public class Serializer {
    public final HandlerHolder replyHandler;

    public Serializer(HandlerHolder replyHandler) {
        this.replyHandler = replyHandler;
    }
}
