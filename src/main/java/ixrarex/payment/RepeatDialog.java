/*
 * Builds the fiscal module error dialog: the super constructor gets the unknown error text as its
 * description. bindDialog then relabels the dialog's two buttons as finish and repeat and runs the
 * matching Runnable through a DismissingClickListener given the dialog.
 */
package ixrarex.payment;

import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The fiscal module could not be checked before an operation: the user repeats the check or
 * finishes the operation.
 */
public class RepeatDialog extends AbstractDialogTask {
    public final Runnable onFinish;
    public final Runnable onRepeat;

    public RepeatDialog(ActivityContext activity, boolean cancelable, Runnable onFinish, Runnable onRepeat) {
        super(activity, activity.getString(R.string.unknown_error_description), cancelable, null);
        // Set after super returns, so it replaces any error message the super constructor stored.
        this.errorMessage = activity.getString(R.string.fiscal_printer_error);
        this.onFinish = onFinish;
        this.onRepeat = onRepeat;
    }

    @Override
    public void bindDialog(DialogPlus dialog) {
        DialogUtils.setupHelpButton(dialog, activity);
        // The layout's revert button serves as the finish button, and its accept button serves as
        // the repeat button.
        TextView finishButton = (TextView) dialog.findViewById(R.id.revertButton);
        finishButton.setText(R.string.fiscal_printer_controller_finish_capital_letters);
        finishButton.setOnClickListener(new ClickWrapper(new DismissingClickListener(onFinish, dialog)));
        Button repeatButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
        repeatButton.setText(R.string.fiscal_printer_controller_repeat);
        repeatButton.setOnClickListener(new ClickWrapper(new DismissingClickListener(onRepeat, dialog)));
    }
}
