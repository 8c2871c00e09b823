/*
 * Zero-argument supplier that records a media outcome and then calls a callback. State index 0
 * sets the tracker's audio state to PLAYED and index 1 sets ERROR. Either case invokes the
 * callback and returns VoidResult.INSTANCE.
 */
package ixrarex.payment;

public final class PlayedStateUpdater extends ArityLambda implements Supplier<VoidResult> {
    public final int stateIndex;
    public final Object target;
    public final Object callback;

    public PlayedStateUpdater(int stateIndex, Object target, Object callback) {
        // super(0) gives the lambda an arity of zero, matching get, which takes no arguments.
        super(0);
        this.stateIndex = stateIndex;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final VoidResult get() {
        switch(this.stateIndex) {
            case 0:
                ((MediaStateTracker)this.target).audioState = MediaStateTracker.State.PLAYED;
                ((NoArgFunction)this.callback).invoke();
                return VoidResult.INSTANCE;
            case 1:
                ((MediaStateTracker)this.target).audioState = MediaStateTracker.State.ERROR;
                ((NoArgFunction)this.callback).invoke();
                return VoidResult.INSTANCE;
            default:
                throw null;
        }
    }
}
