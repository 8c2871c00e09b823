/*
 * Step presenter that builds its completion, session and state handlers from the same view and
 * session. It passes attach, detach and selection changes unchanged to a wrapped item-selection
 * presenter.
 */
package ixrarex.payment;

public class PresenterDelegate extends StepPresenter<StepView> implements ItemSelectionPresenter {
    public final ItemSelectionPresenter delegate;

    public PresenterDelegate(StepView view, AppConfig session, PaymentMarker callback, ItemSelectionPresenter presenter) {
        super(view,
                new StepCompletionHandler(callback, session, view),
                new StepSessionHandler(session, view),
                new StepStateHandler<>(session, view)
        );
        delegate = presenter;
    }

    /**
     * Does not call super, so only the delegate is attached.
     */
    @Override
    public void attach() {
        delegate.attach();
    }

    @Override
    public void detach() {
        delegate.detach();
    }

    /**
     * Both arguments reach the delegate as given, with no checks.
     */
    @Override
    public void setSelected(SelectableItem params, boolean addParam) {
        delegate.setSelected(params, addParam);
    }
}
