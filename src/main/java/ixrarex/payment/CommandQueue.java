/*
 * Runs queued commands one at a time. Each onStart removes the head and runs it with the session
 * and this queue as its callback, and an empty queue cancels the callback instead.
 */
package ixrarex.payment;

import java.util.Queue;

public class CommandQueue implements CommandCallback, ViewCallbacks, StatusListener2 {

    /**
     * volatile, so a value set on one thread is seen by other threads calling isActive.
     */
    public volatile boolean ready;
    public Queue<ResultListener5> commands;
    public OperationListener callback;
    public DisconnectHelper session;

    @Override
    public void setActive(boolean active) {
        ready = active;
    }

    @Override
    public boolean isActive() {
        return ready;
    }

    @Override
    public void onStart() {
        if (!commands.isEmpty()) {
            ResultListener5 command = commands.remove();
            command.onResult(session, this);
        } else {
            callback.cancel();
        }
    }

    @Override
    public void onSuccess(CardData5 cardData) {
        // nothing to do
    }

    @Override
    public void onError(CardData5 cardData) {
        // All remaining commands are dropped before the error is reported, so no later command
        // runs after a failure.
        commands.clear();
        callback.onResult(cardData);
    }
}
