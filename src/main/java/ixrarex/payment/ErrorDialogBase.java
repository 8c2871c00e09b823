package ixrarex.payment;

import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Error dialog with a title, an accept button that runs positiveAction and a cancel button that
 * runs negativeAction. Subclasses may change layoutRes and titleRes before show() and add their
 * own views in bindView.
 */
public class ErrorDialogBase {
    public final ActivityContext activity;
    public final boolean cancelable;
    public final Runnable positiveAction;
    public final Runnable negativeAction;
    public int layoutRes = R.layout.custom_error_dialog2;
    public int titleRes = R.string.error_main;
    /** The dialog last built by show(). */
    public DialogPlus dialog;

    public ErrorDialogBase(ActivityContext activity, boolean cancelable, Runnable positiveAction, Runnable negativeAction) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }

    public void bindView(DialogPlus dialogPlus) {
        TextView title = (TextView) dialogPlus.findViewById(R.id.custom_dialog_title);
        if (title != null) {
            title.setText(titleRes);
        }
        TextView accept = (TextView) dialogPlus.findViewById(R.id.custom_dialog_accept_button);
        if (accept != null) {
            accept.setOnClickListener(new RunnableClickListener(new DismissAndRun(dialogPlus, positiveAction)));
        }
        TextView cancel = (TextView) dialogPlus.findViewById(R.id.revertButton);
        if (cancel != null) {
            cancel.setOnClickListener(new RunnableClickListener(new DismissAndRun(dialogPlus, negativeAction)));
        }
    }

    /**
     * Builds the dialog and shows it on the UI thread, so it may be called from any thread.
     */
    public void show() {
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        builder.holder = new ViewHolder(layoutRes);
        builder.isCancelable = cancelable;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        dialog = builder.create();
        bindView(dialog);
        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }

    /**
     * Closes the dialog, then runs the action if there is one.
     */
    public static final class DismissAndRun implements Runnable {
        public final DialogPlus dialog;
        public final Runnable action;

        public DismissAndRun(DialogPlus dialog, Runnable action) {
            this.dialog = dialog;
            this.action = action;
        }

        @Override
        public void run() {
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        }
    }
}
