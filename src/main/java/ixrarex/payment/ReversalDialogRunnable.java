/*
 * Builds and shows a non-cancelable DialogPlus dialog that asks the user to confirm cancelling an
 * operation. The close button and the reversal button each get a wrapped click handler, and only
 * the reversal handler receives the confirm action.
 */
package ixrarex.payment;

import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class ReversalDialogRunnable implements Runnable {

    public final ReversalDialogHost host;
    public final Runnable onConfirm;

    public ReversalDialogRunnable(ReversalDialogHost host, Runnable onConfirm) {
        this.host = host;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void run() {
        ReversalDialogHost host = this.host;
        Runnable onConfirm = this.onConfirm;

        ActivityContext activity = host.activity;
        // One presenter instance serves as the dismiss listener and is passed to both button
        // handlers.
        ScreenPresenterBase presenter = new ScreenPresenterBase(host.paymentType, activity);

        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        ViewHolder holder = new ViewHolder(R.layout.custom_reversal_dialog);
        builder.holder = holder;
        // With isCancelable false, back presses and outside taps don't close the dialog, leaving
        // the two buttons as the way out.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        builder.onDismissListener = presenter;
        DialogPlus build = builder.create();

        // These views are looked up by id in custom_reversal_dialog, and the setText and listener
        // calls below depend on all three being present.
        TextView messageView = (TextView) build.findViewById(R.id.custom_dialog_content);
        TextView closeButton = (TextView) build.findViewById(R.id.closeDialogButton);
        Button reversalButton = (Button) build.findViewById(R.id.reversalButton);

        messageView.setText(R.string.reversal_dialogs_confirm_operation_cancelation);
        closeButton.setOnClickListener(new ClickWrapper(new ClickHandler2(host, presenter)));
        reversalButton.setOnClickListener(new ClickWrapper(new ReversalConfirmHandler(presenter, build, onConfirm)));

        Strings.showDialogOnUiThread(host.activity, build);
    }
}
