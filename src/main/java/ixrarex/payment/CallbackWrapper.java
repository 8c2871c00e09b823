/*
 * Bundles an ExternalAppBridge owner, a NavigationRouter, a Runnable action and a
 * ChainableConsumer error handler into one holder with final fields and no behaviour of its own.
 */
package ixrarex.payment;

public class CallbackWrapper implements Marker18 {

    public final Runnable action;
    public final ChainableConsumer errorHandler;
    public final ExternalAppBridge owner;
    public final NavigationRouter state;

    public CallbackWrapper(ExternalAppBridge externalAppBridge, NavigationRouter navigationController, Runnable runnable, ChainableConsumer chainableConsumer) {
        this.owner = externalAppBridge;
        this.state = navigationController;
        this.action = runnable;
        this.errorHandler = chainableConsumer;
    }
}
