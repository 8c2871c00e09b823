package ixrarex.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Settings' service settings button: asks for the service settings password in a bottom dialog
 * (PasswordCheckListener checks it against "serviceSettingsPassword"); the right password opens the
 * service settings the tree holds, the change of that password (ChangePasswordClickListener).
 */
public final class ServiceSettingsClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public ServiceSettingsClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        SettingsActivity activity = ((SettingsPresenter) owner.presenter).activity;
        // The password dialog's views: its title, the password field, the check and close buttons.
        View content = activity.getLayoutInflater().inflate(R.layout.change_service_settings_password_dialog, null, false);
        DialogPlus dialog = DialogUtils.createBottomDialog(activity, (LinearLayout) content);
        PasswordDialogView view = new PasswordDialogView((EditText) content.findViewById(R.id.enter_password_field));
        Runnable onSuccess = () -> new ChangePasswordClickListener(owner).onClick(v);
        content.findViewById(R.id.close_dialog_button).setOnClickListener(new DialogDismissListener4(activity, dialog));
        content.findViewById(R.id.change_password_button).setOnClickListener(
                new PasswordCheckListener(view, new RepositoryHolder(activity), onSuccess, dialog, activity));
        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }
}
