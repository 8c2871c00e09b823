package ixrarex.payment;

/**
 * Holds the payment core (the router's PaymentView4) for the runnables that hand it one call
 * later, on whichever thread runs them. Each runnable reads the core when it runs, under the name
 * it holds it by (executor, handler, owner, delegate, receiver, queue, target): they are the same
 * core.
 */
public class Dispatcher {
    public final PaymentView4 executor;
    public final PaymentView4 handler;
    public final PaymentView4 owner;
    public final PaymentView4 delegate;
    public final PaymentView4 receiver;
    public final PaymentView4 queue;
    public final PaymentView4 target;

    public Dispatcher(PaymentView4 view) {
        this.executor = view;
        this.handler = view;
        this.owner = view;
        this.delegate = view;
        this.receiver = view;
        this.queue = view;
        this.target = view;
    }
}
