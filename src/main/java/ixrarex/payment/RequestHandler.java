package ixrarex.payment;

/**
 * One step of a request chain: it says whether it takes an event and then handles it.
 */
public interface RequestHandler {

    boolean canAccept(TransactionListener5 event);

    /**
     * @return true when the handler keeps no state between events
     */
    boolean isEmpty();

    void handle(EventListener3 event);
}
