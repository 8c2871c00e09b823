/*
 * Adapts a Runnable to ChainableConsumer: each accept call runs the action and ignores the value.
 */
package ixrarex.payment;

public final class RunnableConsumer implements ChainableConsumer {
    public final Runnable action;

    public RunnableConsumer(Runnable action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Runnable action = this.action;
        // Any argument that is not a Notification2 throws ClassCastException before the action
        // runs; null passes the cast.
        Notification2 notification = (Notification2) t;
        action.run();
    }
}
