/*
 * Validates every input field of the workflow fragment on click: filled fields are shown and
 * unfilled ones are reset. Only when all are filled does it push a FilledDataScreen onto the
 * fragment's back stack and apply it; otherwise it shows a wrong-format dialog whose two actions
 * both dismiss the progress dialog.
 */
package ixrarex.payment;

import android.view.View;

import app.ixrarex.payment.BackStack;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Filling Click Listener
 */
public final class FillingClickListener implements View.OnClickListener {

    public final WorkflowFragment fragment;

    /**
     * Constructor
     *
     * @param fragment - fragment
     */
    public FillingClickListener(WorkflowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        boolean allOk = true;
        // The loop does not stop at the first bad field, so every field is shown or reset before
        // the decision is made.
        for (final InputField inputField : fragment.fields) {
            boolean correctData = true;

            if (inputField.isFilled()) {
                inputField.show();
            } else {
                inputField.reset();
                correctData = false;
            }

            allOk = !correctData ? false : allOk;
        }

        if (allOk) {
            BackStack navigator = fragment.navigator;
            navigator.entries.push(new FilledDataScreen());
            navigator.apply();
        } else {
            ActivityContext activity = (OperationActivity) fragment.getActivity();
            Runnable dismiss = activity::dismissProgressDialog;
            activity.showResultDialog(fragment.getString(R.string.workflow_filling_fragment_wrong_data_format),
                    fragment.getString(R.string.workflow_filling_fragment_check_if_data_correct), true, dismiss,
                    dismiss);
        }
    }
}
