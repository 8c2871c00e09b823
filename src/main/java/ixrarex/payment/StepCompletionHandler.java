package ixrarex.payment;

/**
 * Ends a step of a flow: the payment callback it reports to, with the app's configuration and the
 * step's screen.
 */
public class StepCompletionHandler {
    public final PaymentMarker callback;
    public final AppConfig session;
    public final StepView view;

    public StepCompletionHandler(PaymentMarker callback, AppConfig session, StepView view) {
        this.callback = callback;
        this.session = session;
        this.view = view;
    }
}
