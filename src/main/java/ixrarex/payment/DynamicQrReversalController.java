/*
 * Drives a reversal flow. execute registers this controller as the session state, shows a
 * processing dialog and starts the card info step. It passes that step an ErrorCallbackListener
 * that is also kept on reversalFlow. handleResult later forwards the outcome to reversalFlow's
 * callbacks.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class DynamicQrReversalController extends BaseTransactionPresenter<ActivationRequest> {
    public final ReversalFlow reversalFlow;

    public DynamicQrReversalController(ActivityContext activity, NavigationRouter router, ActivationRequest request) {
        super(activity, router, request);
        reversalFlow = new ReversalFlow(activity, router, new ErrorDisplayHandler(this, activity));
    }

    @Override
    public boolean canProceed() {
        // Always false, so this controller never reports that it can proceed.
        return false;
    }

    @Override
    public void execute() {
        activity.getSessionApp().sessionState = this;
        // The same string is passed as both dialog arguments.
        activity.showProcessingDialog(activity.getString(R.string.dynamic_qr_reversal_flow_controller_performing_cancelation),
                activity.getString(R.string.dynamic_qr_reversal_flow_controller_performing_cancelation));

        router.ensureInitialized();
        router.getPaymentView().showCardInfo(reversalFlow.callback = new ErrorCallbackListener(this));
    }

    public void handleResult(String amount, ResponseCode responseCode) {
        // codes the checker handles itself are not passed on
        if (!new ExternalErrorChecker(reversalFlow.activity).check(responseCode)) {
            reversalFlow.callbacks.accept(amount, responseCode);
        }
    }
}
