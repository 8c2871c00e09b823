package ixrarex.payment;

/**
 * Ties a step of a flow to the app's configuration and the step's screen.
 */
public class StepSessionHandler {
    public final AppConfig session;
    public final StepView view;

    public StepSessionHandler(AppConfig session, StepView view) {
        this.session = session;
        this.view = view;
    }
}
