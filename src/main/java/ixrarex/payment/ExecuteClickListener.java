package ixrarex.payment;

import android.view.View;

/**
 * Runs the dialog's print action when its execute button is tapped.
 */
public final class ExecuteClickListener implements View.OnClickListener {
    public final PrintSuccessData data;

    public ExecuteClickListener(PrintSuccessData data) {
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        data.action.run();
    }
}
