package ixrarex.payment;

public class ActionRunner {

    public final PaymentMarker viewRef;

    public final DelegateWrapper presenterRef;

    public ActionRunner(DelegateWrapper presenterRef, PaymentMarker viewRef) {
        this.presenterRef = presenterRef;
        this.viewRef = viewRef;
    }

    public void runAction() {
        PaymentMarkerImpl marker = (PaymentMarkerImpl) viewRef;
        // Deactivating the transaction and resetting happen under the marker's lock, so other code
        // that synchronizes on it sees both or neither.
        synchronized (marker) {
            marker.session.transaction.setActive(false);
            marker.reset();
        }
        DelegateWrapper presenter = presenterRef;
        if (presenter.delegate.featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            presenter.delegate.featureRegistry.getShowcase().hide();
        }
        AnalyticsTracker.logger.value = 1;
        ViewHelper.setVisible(presenter.delegate, true, false);
    }
}
