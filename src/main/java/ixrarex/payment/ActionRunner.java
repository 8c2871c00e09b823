package ixrarex.payment;

public class ActionRunner {

    public final PaymentMarker viewRef;

    public final DelegateWrapper presenterRef;

    public ActionRunner(DelegateWrapper presenterRef, PaymentMarker viewRef) {
        this.presenterRef = presenterRef;
        this.viewRef = viewRef;
    }

    public void runAction() {
        InterfaceManager marker = (InterfaceManager) viewRef;
        // Stopping the terminal state and cancelling happen under the interface core's lock, so
        // other code that synchronizes on it sees both or neither.
        synchronized (marker) {
            marker.controller.terminalState.setRunning(false);
            marker.cancel();
        }
        DelegateWrapper presenter = presenterRef;
        if (presenter.delegate.featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            presenter.delegate.featureRegistry.getShowcase().hide();
        }
        AnalyticsTracker.logger.value = 1;
        SessionRouter.navigate(presenter.delegate, true, false);
    }
}
