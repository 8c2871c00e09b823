package ixrarex.payment;

/**
 * Hands each command from the interface's history to the handler it was paired with. The handler
 * runs on the calling thread. A step queued with no listener of its own (the reader and card read
 * steps) hears the interface's current event listener, as the command runner sets it.
 */
public class CommandDispatcher {

    /** The interface whose event listener a step without its own hears. */
    public InterfaceManager state;

    @SuppressWarnings("unchecked")
    public void dispatch(PaymentListener3 handler, EventListener3 command) {
        handler.addItem(command != null || state == null ? command : state.eventListener);
    }
}
