/*
 * Builds and shows an error dialog for a pending action. The title is fixed and the body is the
 * given message. The revert button is relabelled "complete", and the accept button is relabelled
 * "repeat". Each button gets a listener bound to the same action. A help button is also set up on
 * the dialog.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorDialogTask4 implements Runnable {
    public final PendingAction owner;
    public final String message;

    public ErrorDialogTask4(PendingAction owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        PendingAction action = this.owner;
        String message = this.message;
        DialogPlusBuilder builder = new DialogPlusBuilder(action.scheduler);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        // Not cancelable, so the dialog is left only through its buttons.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView dialogContent = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        TextView revertButton = (TextView) dialog.findViewById(R.id.revertButton);
        Button dialogAcceptButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);

        dialogTitle.setText(R.string.operation_execution_fail);

        // For an unknown session only the complete button stays usable. INVISIBLE hides the accept
        // button but keeps its space in the layout.
        if (action.request == ResponseCode.UNKNOWN_SESSION) {
            dialogAcceptButton.setVisibility(View.INVISIBLE);
        }

        dialogContent.setText(message);
        revertButton.setText(R.string.complete);
        revertButton.setOnClickListener(new PendingActionClickListener(action));
        dialogAcceptButton.setText(R.string.operation_repeat);
        dialogAcceptButton.setOnClickListener(new PendingRetryClickListener(action));
        DialogUtils.setupHelpButton(dialog, action.scheduler);
        // The dialog is built here but shown through the scheduler's runOnUiThread.
        Strings.showDialogOnUiThread(action.scheduler, dialog);
    }
}
