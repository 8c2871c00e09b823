/*
 * Supplier that records a MediaStateTracker's audio state and then runs a callback: state 0 sets
 * READY and state 1 sets ERROR.
 */
package ixrarex.payment;

public final class StateChangeTask extends ArityLambda implements Supplier<VoidResult> {
    public final int state;
    public final Object stateHolder;
    public final Object callback;

    public StateChangeTask(int state, Object stateHolder, Object callback) {
        super(0);
        this.state = state;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    @Override
    public final VoidResult get() {
        int i = this.state;
        // The state is set before callback.get runs, so the callback sees the new value. Any other
        // state throws NullPointerException through throw null.
        if (i == 0) {
            ((MediaStateTracker) this.stateHolder).audioState = MediaStateTracker.State.READY;
            ((Supplier) callback).get();
            return VoidResult.INSTANCE;
        } else if (i == 1) {
            ((MediaStateTracker) this.stateHolder).audioState = MediaStateTracker.State.ERROR;
            ((Supplier) callback).get();
            return VoidResult.INSTANCE;
        } else {
            throw null;
        }
    }
}
