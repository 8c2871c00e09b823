/*
 * Card payment presenter for operations started by an external application. Errors that
 * ExternalErrorChecker accepts stop there. Any other error closes the screen, unless it is
 * ExternalApplicationActivity, and is sent back as a result intent marked ERROR that carries the
 * response code. restoreState rebuilds the step chain for the session in the payment context,
 * stores it in operation and starts it.
 */
package ixrarex.payment;

import android.content.Intent;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalPaymentPresenter extends CardPaymentPresenter {

    public final Observer2 callbacks;

    public ExternalPaymentPresenter(final ActivityContext activity, final NavigationRouter router, final ReversalTransactionRequest request, final Observer2 callbacks) {
        super(activity, router, request);
        this.callbacks = callbacks;
    }

    @Override
    public void showError(final String message, final ResponseCode type) {
        final ExternalErrorChecker filter = new ExternalErrorChecker(this.activity);
        // Errors that ExternalErrorChecker handles are not reported any further.
        if (filter.check(type)) {
            return;
        }
        if (!(activity instanceof ExternalApplicationActivity)) {
            activity.finish();
        }
        // callbacks must be an ExternalOperationCallbacks, whose owner supplies the result router;
        // any other type throws ClassCastException.
        final ExternalOperationCallbacks listener = (ExternalOperationCallbacks) callbacks;
        final Intent intent = new Intent();
        intent.putExtra("internalOperationResultTypeKeyApi", InternalOperationResultType.ERROR);
        intent.putExtra("externalResultCodeDataKeyApi", type);
        final ResultRouter resultRouter = listener.owner.resultRouter;
        // The intent goes out with request code 207 and result code -1, and
        // ExternalResultEvent::new builds the event that carries it.
        ResultDispatcher.deliverResult(207, -1, intent, Strings.resolve(resultRouter, resultRouter), ExternalResultEvent::new);
    }

    @Override
    public synchronized void restoreState() {
        // The session is read before the activity may be finished. It is passed to
        // SessionRestoreCallback and also starts the chain.
        final TransactionData5 session = activity.getPaymentContext().session;
        if (!(activity instanceof ExternalApplicationActivity)) {
            activity.finish();
        }
        // The first step from StepFactory is chained to SessionRestoreCallback. The chain is kept
        // in operation so that later callbacks can reach it.
        final StepFactory.Step firstStep = new StepFactory(
        		new RestoreParamsStep(router),
				data,
                new SetTerminalAttributesStrategy(this),
                stepCallback
		).createFirstStep();
        (operation = ((ChainedStep) firstStep).then(new SessionRestoreCallback(this, session))).start(session);
    }

}
