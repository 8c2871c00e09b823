package ixrarex.payment;

/**
 * The presenter of one step of a flow: the step's screen and the handlers it reports through, one
 * for the step's completion, one for the session and one for the screen's state.
 */
public abstract class StepPresenter<V extends StepView> {
    public final V view;
    public final StepCompletionHandler completionHandler;
    public final StepSessionHandler sessionHandler;
    public final StepStateHandler<V> stateHandler;

    public StepPresenter(V view, StepCompletionHandler completionHandler, StepSessionHandler sessionHandler, StepStateHandler<V> stateHandler) {
        this.view = view;
        this.completionHandler = completionHandler;
        this.sessionHandler = sessionHandler;
        this.stateHandler = stateHandler;
    }
}
