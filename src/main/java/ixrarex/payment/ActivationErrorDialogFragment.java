/*
 * Base fragment for the activation screen that shows a bottom-sheet error dialog with a continue
 * button and an exit button. showRetryDialog passes showErrorDialog a RetryActivationAction bound
 * to this fragment as the continue callback. showErrorDialog builds the dialog from an inflated
 * binding and hands its display to the host activity's UI thread. The host must be an
 * ActivationActivity, because every access goes through getActivationActivity's cast.
 */
package ixrarex.payment;

import android.view.Gravity;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.basempos.activation.ActivationActivity;

public abstract class ActivationErrorDialogFragment<T extends Lifecycle2> extends BaseFragment {
    public T presenter;

    public ActivationActivity getActivationActivity() {
        // Throws ClassCastException if the fragment sits in another activity type, and returns
        // null when the fragment is not attached.
        return (ActivationActivity) getActivity();
    }

    public void showRetryDialog(String errorTitle) {
        // The given text becomes the dialog body, and the continue button takes its label from a
        // string resource.
        showErrorDialog(true, errorTitle, getString(ru.fenvavo.softpos.alfaru.R.string.continue_button_text), new RetryActivationAction(this));
    }

    public final void showErrorDialog(boolean isCancelable, String dialogTitle, String dialogMessage, Consumer2<DialogPlus> onConfirm) {
        DialogBinding dialogBinding = DialogBinding.inflate(getActivationActivity().getLayoutInflater());
        ActivationActivity hostActivity = getActivationActivity();
        DialogPlusBuilder builder = new DialogPlusBuilder(hostActivity);
        builder.holder = new ViewHolder(dialogBinding.rootView);
        builder.isCancelable = isCancelable;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = ru.fenvavo.softpos.alfaru.R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        // Despite the parameter names, dialogTitle fills the message text and dialogMessage labels
        // the continue button; the title itself is always the fixed activation error string.
        dialogBinding.messageText.setText(dialogTitle);
        dialogBinding.titleText.setText(ru.fenvavo.softpos.alfaru.R.string.activation_error_title);
        dialogBinding.continueButton.setText(dialogMessage);
        dialogBinding.closeButton.setText(ru.fenvavo.softpos.alfaru.R.string.exit_application);
        // Continue hands the dialog to onConfirm, and the close button, labelled exit, gets a
        // RefreshClickListener bound to this fragment.
        dialogBinding.continueButton.setOnClickListener(new DialogConfirmListener(onConfirm, dialog));
        dialogBinding.closeButton.setOnClickListener(new RefreshClickListener(this));
        DialogUtils.setupHelpButton(dialog, getActivationActivity());
        ActivationActivity activity = getActivationActivity();
        // Display goes through runOnUiThread, so the dialog is shown on the UI thread even when
        // this method is called from another thread.
        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }
}
