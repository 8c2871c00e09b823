package ixrarex.payment;

/**
 * Hands each command from the interface's history to the handler it was paired with. The handler
 * runs on the calling thread.
 */
public class CommandDispatcher {

    @SuppressWarnings("unchecked")
    public void dispatch(PaymentListener3 handler, EventListener3 command) {
        handler.addItem(command);
    }
}
