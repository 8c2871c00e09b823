/*
 * Opens a bottom dialog for changing the service settings password when its view is clicked. It
 * takes the settings activity from the owning fragment's presenter, inflates the dialog layout,
 * checks that four required child views exist and wraps them in DialogViews. One button is wired
 * to dismiss the dialog, the other to a listener that performs the change with a RepositoryHolder
 * built from the activity. Showing the dialog is posted to the UI thread.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.softpos.alfaru.R;

public final class ChangePasswordClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    @Override
    public final void onClick(View v) {
        // The cast requires the fragment's presenter to be a SettingsPresenter; any other type
        // throws ClassCastException.
        SettingsActivity activity = ((SettingsPresenter) owner.presenter).activity;
        // A new RepositoryHolder is made on each click and handed only to the password-change
        // listener.
        RepositoryHolder holder = new RepositoryHolder(activity);

        final View dialogContent =
                activity.getLayoutInflater().inflate(R.layout.change_service_settings_password_dialog, null, false);
        View changePasswordButton = dialogContent.findViewById(R.id.change_password_button);
        // Each lookup fails fast with the resource name of the missing id, so a layout lacking any
        // of the four views throws before a listener is attached or the dialog is built.
        if (changePasswordButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(dialogContent.getResources().getResourceName(R.id.change_password_button)));
        } else {
            View closeDialogButton = dialogContent.findViewById(R.id.close_dialog_button);
            if (closeDialogButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(dialogContent.getResources().getResourceName(R.id.close_dialog_button)));
            } else {
                View enterPasswordField = dialogContent.findViewById(R.id.enter_password_field);
                if (enterPasswordField == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogContent.getResources().getResourceName(R.id.enter_password_field)));
                } else {
                    View enterPasswordTitleText = dialogContent.findViewById(R.id.enter_password_title_text);
                    if (enterPasswordTitleText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogContent.getResources().getResourceName(R.id.enter_password_title_text)));
                    } else {
                        DialogViews dialogViews =
                                new DialogViews((LinearLayout) dialogContent, (Button) closeDialogButton, (Button) changePasswordButton, (EditText) enterPasswordField, (TextView) enterPasswordTitleText);
                        DialogPlus dialog = DialogUtils.createBottomDialog(activity, (LinearLayout) dialogContent);

                        // Both listeners are attached before the dialog is shown, so no click can
                        // reach an unwired button.
                        dialogViews.secondButton.setOnClickListener(new DialogDismissListener4(activity, dialog));
                        dialogViews.firstButton.setOnClickListener(new PasswordChangeClickListener(dialogViews, activity, holder));

                        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
                    }
                }
            }
        }
    }

    public ChangePasswordClickListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
