/*
 * Holds a dispatcher and one PrinterContract event so that, when run, the event is handed to the
 * dispatcher's handler.
 */
package ixrarex.payment;

public final class DeferredCall2 implements Runnable {
    public final Dispatcher target;
    public final PrinterContract event;

    public DeferredCall2(Dispatcher dispatcher, PrinterContract paymentEvent) {
        this.target = dispatcher;
        this.event = paymentEvent;
    }

    public final void run() {
        Dispatcher dispatcher = this.target;
        PrinterContract paymentEvent = this.event;
        // The handler is read when run executes, not when the call is built.
        dispatcher.handler.handle(paymentEvent);
    }
}
