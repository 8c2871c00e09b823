/*
 * Gets the service from the outer dispatcher's host, checks the thread and readiness, builds
 * metadata with false, then submits a ConditionalPropertyFetcher carrying the three strings, the
 * shared result reference and that metadata.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionRunnable implements Runnable {

    public final EventDispatcher outer;
    public final AtomicReference result;
    public final String valueOne;
    public final String valueTwo;
    public final String valueThree;


    @Override
    public void run() {
        Service service = this.outer.host.getService();
        // Both checks run before metadata is built, so nothing is submitted unless they return.
        service.verifyThread();
        service.verifyReady();
        SessionMetadata metadata = service.buildMetadata(false);
        service.runTask(new ConditionalPropertyFetcher(service, this.result, this.valueOne, this.valueTwo, this.valueThree, metadata));
    }


    public SessionRunnable(EventDispatcher outer, AtomicReference result, String valueOne, String valueTwo, String valueThree) {
        this.outer = outer;
        this.result = result;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }
}
