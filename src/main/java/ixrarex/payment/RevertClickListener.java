/*
 * Click handler that shows a processing dialog with repeat-operation and in-progress texts, then
 * executes the session app's session state.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class RevertClickListener implements View.OnClickListener {
    public final SessionConfig presenter;

    public RevertClickListener(SessionConfig presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        SessionConfig txController = this.presenter;
        ActivityContext settings = txController.settings;
        settings.showProcessingDialog(settings.getString(R.string.m_visa_reversal_flow_controller_repeat_operation), txController.settings.getString(R.string.m_visa_reversal_flow_controller_operation_execution));
        // The dialog is shown before execute is called.
        txController.settings.getSessionApp().sessionState.execute();
    }
}
