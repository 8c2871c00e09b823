/*
 * Wraps a tracker and a listener so that a later no-argument invoke hands the listener to the
 * tracker's validateState and returns the shared VoidResult. The casts are made only when invoke
 * runs, so a target or argument of the wrong type fails at that point with ClassCastException.
 */
package ixrarex.payment;

/**
 * Deferred call in which taskType picks the branch; both branches pass the argument listener to
 * the target tracker's validateState.
 */
public final class CallbackAction extends ArityLambda implements NoArgFunction<VoidResult> {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public CallbackAction(int type, Object callback, Object proxy) {
        super(0);
        this.taskType = type;
        this.target = callback;
        this.argument = proxy;
    }

    @Override
    public final VoidResult invoke() {
        switch (taskType) {
            case 0:
                StatusListener3 listener = (StatusListener3) this.argument;
                MediaStateTracker validator = (MediaStateTracker) this.target;
                validator.validateState(listener);
                return VoidResult.INSTANCE;
            case 1:
                StatusListener3 listener2 = (StatusListener3) this.argument;
                MediaStateTracker validator2 = (MediaStateTracker) this.target;
                validator2.validateState(listener2);
                return VoidResult.INSTANCE;
            default:
                // Any taskType other than 0 or 1 ends here in a NullPointerException, because
                // throwing null raises one.
                throw null;
        }
    }
}
