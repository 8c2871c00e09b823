/*
 * Builds and shows a blocking error dialog for the owning ErrorDialog. The dialog has a failure
 * title, the message text, a finish button and, for network connection errors only, a repeat
 * button. Finish and repeat clicks go to listeners bound to the same owner, and the built dialog
 * is handed to Strings.showDialogOnUiThread for display.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorDialogRunnable implements Runnable {

    public final ErrorDialog owner;
    public final String message;

    @Override
    public final void run() {
        String contentText;
        final ErrorDialog owner = this.owner;
        String message = this.message;
        final DialogPlusBuilder builder = new DialogPlusBuilder(owner.activity);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        // The dialog is not cancelable, so the user leaves it through its buttons.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView contentView = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        TextView revertButton = (TextView) dialog.findViewById(R.id.revertButton);
        Button customDialogAcceptButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
        titleView.setText(R.string.cash_transaction_flow_controller_operation_execution_fail);
        // INVISIBLE rather than GONE keeps the repeat button's space in the layout; repeating is
        // offered only for NETWORK_CONNECTION_ERROR.
        if (owner.errorCode != ResponseCode.NETWORK_CONNECTION_ERROR) {
            customDialogAcceptButton.setVisibility(View.INVISIBLE);
        }
        // The code "2000" is replaced by the localized canceled-by-user text, and any other
        // message is shown as given; a null message throws NullPointerException at this switch.
        switch (message) {
            case "2000":
                contentText = owner.activity.getString(R.string.cash_transaction_flow_controller_operation_canceled_by_user);
                break;
            default:
                contentText = message;
                break;
        }
        contentView.setText(contentText);
        revertButton.setText(R.string.cash_transaction_flow_controller_finish_capital_letters);
        revertButton.setOnClickListener(new FinishButtonListener(owner));
        customDialogAcceptButton.setText(R.string.cash_transaction_flow_controller_repeat);
        customDialogAcceptButton.setOnClickListener(new RepeatButtonListener(owner));
        DialogUtils.setupHelpButton(dialog, owner.activity);
        Strings.showDialogOnUiThread(owner.activity, dialog);
    }

    public ErrorDialogRunnable(ErrorDialog owner, String str) {
        this.owner = owner;
        this.message = str;
    }
}
