/*
 * Captures a dispatch call's owner, name, tag, payload and delay so it can run later as a
 * Runnable; run forwards all of them unchanged to EventDispatcher.dispatch.
 */
package ixrarex.payment;

public final class DeferredEvent implements Runnable {
    public final EventDispatcher owner;
    public final String name;
    public final String tag;
    public final Object payload;
    public final long delay;

    public DeferredEvent(EventDispatcher owner, String name, String tag, Object payload, long delay) {
        this.owner = owner;
        this.name = name;
        this.tag = tag;
        this.payload = payload;
        this.delay = delay;
    }

    @Override
    public void run() {
        owner.dispatch(name, tag, payload, delay);
    }
}
