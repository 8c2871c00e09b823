package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows a processing dialog first, so the user sees progress while the session's running presenter
 * (AppBase.sessionState) runs its operation again.
 */
public final class ReversalRetryListener implements View.OnClickListener {
    public final FlowContext controller;

    @Override
    public final void onClick(View view) {
        FlowContext controller2 = this.controller;
        ActivityContext hostActivity = controller2.controller;
        hostActivity.showProcessingDialog(hostActivity.getString(R.string.alipay_reversal_flow_controller_operation_repeat), controller2.controller.getString(R.string.alipay_reversal_flow_controller_operation_in_process));
        controller2.controller.getSessionApp().sessionState.execute();
    }

    public ReversalRetryListener(FlowContext flowContext) {
        this.controller = flowContext;
    }
}
