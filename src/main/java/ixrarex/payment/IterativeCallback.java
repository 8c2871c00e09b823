/*
 * Runs queued ResultListener5 steps one at a time. Each step receives scope and this object, and
 * its outcome callback either starts the next queued step or, when the queue is empty, reports to
 * finalCallback. The constructor does not set pending, scope or finalCallback, so all three must
 * be assigned before any callback arrives.
 */
package ixrarex.payment;

import java.util.Queue;

public class IterativeCallback implements ViewCallbacks, StatusListener2 {

    public Queue<ResultListener5> pending;
    public final boolean sticky;
    public volatile boolean cancelled;
    public OperationListener finalCallback;
    public DisconnectHelper scope;

    public IterativeCallback(boolean sticky) {
        this.sticky = sticky;
    }

    @Override
    public void setActive(boolean value) {
        cancelled = value;
    }

    @Override
    public boolean isActive() {
        return cancelled;
    }

    @Override
    public void onStart() {
        Log2.debug("onSuccess iteration");
        if (!pending.isEmpty()) {
            // When the queue is empty, onStart ends with finalCallback.cancel(), and onSuccess
            // ends with finalCallback.onError carrying the card data.
            pending.remove().onResult(scope, this);
        } else {
            finalCallback.cancel();
        }
    }

    @Override
    public void onSuccess(CardData5 cardData) {
        Log2.debug("onExceptionIteration");

        if (!pending.isEmpty()) {
            pending.remove().onResult(scope, this);
        } else {
            finalCallback.onError(cardData);
        }
    }

    @Override
    public void onError(CardData5 cardData) {
        Log2.error("onErrorIteration");
        // An error drops every remaining step and reports through finalCallback.onResult.
        pending.clear();
        finalCallback.onResult(cardData);
    }
}
