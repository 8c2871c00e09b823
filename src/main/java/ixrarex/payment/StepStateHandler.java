package ixrarex.payment;

/**
 * Keeps the state of a step's screen, with the app's configuration it is shown under.
 */
public class StepStateHandler<V extends StepView> {
    public final AppConfig session;
    public final V view;

    public StepStateHandler(AppConfig session, V view) {
        this.session = session;
        this.view = view;
    }
}
