/*
 * Presenter for a reversal. execute makes it the session state, shows a processing dialog and asks
 * the payment view for card info. onOperationResult passes a result to the reversal flow's
 * callbacks unless the external error check claims it.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class ReversalFlowController extends BaseTransactionPresenter<ActivationRequest> {
    public final ReversalFlow reversalFlow;

    @Override
    public void execute() {
        this.activity.getSessionApp().sessionState = this;
        ActivityContext hostActivity = this.activity;
        hostActivity.showProcessingDialog(hostActivity.getString(R.string.m_visa_reversal_flow_controller_performing_cancelation), this.activity.getString(R.string.m_visa_reversal_flow_controller_executing_operation));
        // The router must be initialized before getPaymentView is called on the next line.
        this.router.ensureInitialized();
        this.router.getPaymentView().showCardInfo(new ReversalCallback(this));
    }

    public void onOperationResult(String uuid, ResponseCode code) {
        ReversalFlow reversalFlow2 = this.reversalFlow;
        Objects.requireNonNull(reversalFlow2);
        // When ExternalErrorChecker.check returns true, the code counts as handled and the
        // callbacks are not called.
        if (!new ExternalErrorChecker(reversalFlow2.activity).check(code)) {
            reversalFlow2.callbacks.accept(uuid, code);
        }
    }

    public ReversalFlowController(ActivityContext hostActivity, NavigationRouter navigationRouter, ActivationRequest activationRequest) {
        super(hostActivity, navigationRouter, activationRequest);
        this.reversalFlow = new ReversalFlow(hostActivity, navigationRouter, new ErrorDisplayHandler(this, hostActivity));
    }
}
