/*
 * Click handler that shows a processing dialog with the repeat and in-process texts, then calls
 * execute on the session state of the owning controller's activity, all on the thread that handled
 * the click.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class OperationRepeatClickListener implements View.OnClickListener {
    public final CashReversalController owner;

    public final void onClick(View view) {
        CashReversalController controller = this.owner;
        controller.activity.showProcessingDialog(controller.activity.getString(R.string.cash_reversal_flow_controller_operation_repeat), this.owner.activity.getString(R.string.cash_reversal_flow_controller_operation_in_process));
        this.owner.activity.getSessionApp().sessionState.execute();
    }

    public OperationRepeatClickListener(CashReversalController owner) {
        this.owner = owner;
    }
}
