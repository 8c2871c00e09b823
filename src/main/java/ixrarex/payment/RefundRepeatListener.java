/*
 * Click handler for repeating a cash refund: it shows the processing dialog with the
 * repeat-operation title and operation-execution message from string resources, then runs the
 * session app's session state again.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class RefundRepeatListener implements View.OnClickListener {
    public final RefundController componentsNotFound;

    public RefundRepeatListener(RefundController refundController) {
        this.componentsNotFound = refundController;
    }

    public final void onClick(View view) {
        RefundController refundController = this.componentsNotFound;
        ActivityContext hostActivity = refundController.activity;
        hostActivity.showProcessingDialog(hostActivity.getString(R.string.cash_refund_flow_controller_repeat_operation), refundController.activity.getString(R.string.cash_refund_flow_controller_operation_execution));
        // The session state is read at click time, so a retry runs whatever state the session app
        // holds then.
        refundController.activity.getSessionApp().sessionState.execute();
    }
}
