/*
 * Drives the screens of an operation reversal: a full-height lock dialog that starts the reversal
 * either at once or on a button press, a failure path that counts attempts, and a success dialog.
 * startReversal puts this object into the request as its Callback10. onFinished, the Callback10
 * method, records the session's reversal info and shows the success dialog. Dialogs are shown
 * through the activity's UI thread. reversalAttempts persists across lock dialogs and unlocks a
 * manual complete option after enough failures.
 */
package ixrarex.payment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.basempos.gui.CheckMarkView;
import ru.fenvavo.basempos.gui.animation.loading.LoadingIndicator;
import ru.fenvavo.softpos.alfaru.R;

public class ReversalDialogs implements Callback10 {

    public final ActivityContext activity;
    public final ReversalSuccessDialog successDialog;
    public final ReversalCallback callback;
    /**
     * Incremented by each showFailedReversalDialog call and not reset within this class. At 4 or
     * more, the manual lock dialog offers a complete button.
     */
    public int reversalAttempts = 0;
    /**
     * The reversed operation's reversal info, handed over when the reversal finishes (the session
     * its result brought); the success dialog's dismiss shows it.
     */
    public ReversalInfo reversalInfo;

    public ReversalDialogs(ActivityContext activity, ReversalCallback callback) {
        this.activity = activity;
        this.successDialog = new ReversalSuccessDialog(activity);
        this.callback = callback;
    }

    /**
     * Both modes first hide the cancel button and the progress indicator. The dialog cannot be
     * cancelled, and back presses go to NoOpBackPressListener2.
     */
    public void showLockDialog(boolean autoReversal) {
        final DialogPlus dialog = new DialogPlusBuilder(activity)
                .setContentHolder(new ViewHolder(R.layout.custom_lock_dialog))
                .setGravity(Gravity.BOTTOM)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.dialogBackgroundColor)
                .setOnBackPressListener(NoOpBackPressListener2.INSTANCE)
                .create();

        if (autoReversal) {
            Log2.log("showDialogInAutoStartMode");

            Button buttonOk = (Button) dialog.findViewById(R.id.lock_dialog_positive_button);
            Button buttonCancel = (Button) dialog.findViewById(R.id.lock_dialog_negative_button);
            LoadingIndicator progressBar = (LoadingIndicator) dialog.findViewById(R.id.progressBar);
            buttonCancel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // The dialog is queued for display before startReversal runs, and the reversal begins
            // with no user action.
            activity.runOnUiThread(new ShowDialogTask(activity, dialog));
            startReversal(buttonOk, progressBar);

        } else {
            Log2.log("showDialogInManualMode");

            Button buttonOk = (Button) dialog.findViewById(R.id.lock_dialog_positive_button);
            Button buttonCancel = (Button) dialog.findViewById(R.id.lock_dialog_negative_button);
            LoadingIndicator progressBar = (LoadingIndicator) dialog.findViewById(R.id.progressBar);
            buttonCancel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            buttonOk.setVisibility(View.VISIBLE);
            // Pressing OK goes through LoadClickListener, which gets the same button and indicator
            // that startReversal takes.
            buttonOk.setOnClickListener(new LoadClickListener(this, buttonOk, progressBar));

            // For example, after four failed reversals reversalAttempts is 4, so the next manual
            // dialog relabels the cancel button as complete, shows it and wires it to
            // ManualCompleteListener.
            if (reversalAttempts >= 4) {
                buttonCancel.setText(R.string.complete);
                buttonCancel.setVisibility(View.VISIBLE);
                buttonCancel.setOnClickListener(new ManualCompleteListener(this));
            }

            Strings.showDialogOnUiThread(activity, dialog);
        }
    }

    /**
     * Swaps the OK button for the progress indicator. It then sends a reversal request, whose
     * builder carries this object as its Callback10, through a presenter bound to the session
     * app's core client.
     */
    public final void startReversal(Button buttonOk, LoadingIndicator progressBar) {
        Log2.log("startReversal");

        buttonOk.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Log2.log("startReversalSavedOperation");

        PaymentScreenData.Builder builder = new PaymentScreenData.Builder(null, 0, this);

        PaymentScreenData reversalRequest = new PaymentScreenData(builder, null);

        CancelPaymentPresenter presenter = new CancelPaymentPresenter(activity,
                activity.getSessionApp().coreClient,
                reversalRequest);

        presenter.execute();
    }

    /**
     * Метод вызывается в случае неудачной операции реверса
     */
    public void showFailedReversalDialog(String cancellationTime) {
        Log2.log("showFailedReversalDialog");
        // The count rises before the failure task is posted, so any lock dialog built after this
        // sees the new count.
        reversalAttempts++;
        activity.runOnUiThread(new FailedReversalTask(this, cancellationTime));
    }

    /**
     * Clears the interface core's session state first, then resets the router.
     */
    public final void clearTransactionInformation() {
        Log2.log("clearTransactionInformation");
        // The router's base must be an InterfaceManager, or the cast throws ClassCastException.
        NavigationRouter router = activity.getSessionApp().coreClient;
        ((InterfaceManager) router.base).sessionStore.clearAll();
        router.reset();
    }

    /**
     * Метод вызывается в случае удачной операции реверса
     */
    /**
     * A cancellation that ends without printing ends here, as a successful reversal.
     */
    @Override
    public void onFinished() {
        TransactionData5 session = activity.getSessionApp().sessionManager;
        // With no current session manager, reversalInfo becomes null; otherwise a
        // SessionReversalInfo wraps the session. It is set before the success dialog is requested,
        // so that the dialog's dismiss can read it.
        reversalInfo = session != null ? new SessionReversalInfo(session) : null;
        showSuccessfulReversalDialog();
    }

    public void showSuccessfulReversalDialog() {
        Log2.log("showSuccessfulReversalDialog");
        // Builds and shows the dialog from the UI thread through the inner class's static method.
        activity.runOnUiThread(() -> ReversalSuccessDialog.showSuccessDialog(successDialog));
    }

    /**
     * A non-static inner class, so each instance is tied to the ReversalDialogs that created it,
     * which is exposed as owner.
     */
    public class ReversalSuccessDialog {

        public final ActivityContext activity;
        /** The dialogs this success dialog belongs to (its dismiss listener goes on through them). */
        public final ReversalDialogs owner = ReversalDialogs.this;

        public ReversalSuccessDialog(ActivityContext activity) {
            this.activity = activity;
        }

        public static void showSuccessDialog(final ReversalSuccessDialog parent) {
            // Any dismissal of this dialog goes to a ReversalDismissListener for this parent.
            final DialogPlus dialog = new DialogPlusBuilder(parent.activity)
                    .setContentHolder(new ViewHolder(R.layout.custom_reversal_success_dialog))
                    .setCancelable(false)
                    .setOverlayBackgroundResource(R.color.dialogBackgroundColor)
                    .setContentBackgroundResource(R.color.dialogBackgroundColor)
                    .setOnBackPressListener(NoOpBackPressListener2.INSTANCE)
                    .setOnDismissListener(new ReversalDismissListener(parent))
                    .create();

            final TextView reversalDescription = (TextView) dialog.findViewById(
                    R.id.custom_reversal_success_dialog_reversal_description);
            reversalDescription.setText(R.string.successful_reversal_dialog_creator_successful_operation_cancellation_card);

            CheckMarkView checkMark = (CheckMarkView) dialog.findViewById(R.id.custom_reversal_success_dialog_check_mark);
            Button finishButton = (Button) dialog.findViewById(R.id.custom_reversal_success_dialog_reversal_button);
            finishButton.setText(R.string.successful_reversal_dialog_creator_finish);
            finishButton.setOnClickListener(new DismissClickListener4(dialog));

            // Display is queued on the UI thread, and the check mark animation is started right
            // after from the calling thread.
            parent.activity.runOnUiThread(new ShowDialogTask(parent.activity, dialog));
            checkMark.startAnimation();
        }
    }

}
