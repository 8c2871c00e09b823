/*
 * Shows a blocking error dialog for a session's failed operation with the message text, a complete
 * button routed to RevertClickListener and a repeat button routed to RetryClickListener, both
 * given the same SessionConfig. The dialog is built on the thread that calls run and then handed
 * to Strings.showDialogOnUiThread.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Builds and shows the error dialog of a failed reversal: the revert button goes through
 * RevertClickListener, the repeat button through RetryClickListener.
 */
public final class ErrorMessageTask implements Runnable {
    public final SessionConfig controller;
    public final String message;

    public ErrorMessageTask(SessionConfig controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void run() {
        // The settings field holds the activity the dialog is built on and later shown in.
        ActivityContext activity = controller.settings;
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        // Not cancelable: the dialog closes only through its buttons.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        // None of these four views is null-checked, so the layout must contain all of them.
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView dialogContent = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        TextView revertButton = (TextView) dialog.findViewById(R.id.revertButton);
        Button dialogAcceptButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);

        dialogTitle.setText(R.string.operation_execution_fail);
        // An unknown session cannot be repeated.
        if (controller.store == ResponseCode.UNKNOWN_SESSION) {
            // INVISIBLE keeps the button's space in the layout, and the hidden button still gets
            // its text and listener below.
            dialogAcceptButton.setVisibility(View.INVISIBLE);
        }
        dialogContent.setText(message);
        revertButton.setText(R.string.complete);
        revertButton.setOnClickListener(new RevertClickListener(controller));
        dialogAcceptButton.setText(R.string.operation_repeat);
        dialogAcceptButton.setOnClickListener(new RetryClickListener(controller));
        DialogUtils.setupHelpButton(dialog, activity);
        Strings.showDialogOnUiThread(activity, dialog);
    }
}
