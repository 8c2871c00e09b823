/*
 * Click handler that re-enables every view under the settings root container and then shows the
 * exit-session dialog on the presenter's activity.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class ExitClickListener2 implements View.OnClickListener {
    public final SettingsFragment presenter;

    @Override
    public final void onClick(View v) {
        SettingsFragment fragment = this.presenter;
        DialogUtils.setEnabledRecursive(fragment.binding.settingsRootContainer, true);

        // Casts fragment.presenter to SettingsPresenter; a presenter of another type throws
        // ClassCastException here.
        DialogUtils.showErrorDialogWithIds(((SettingsPresenter) fragment.presenter).activity, false, R.string.on_exit_session_title, R.string.on_exit_session_text);
    }

    public ExitClickListener2(SettingsFragment presenter) {
        this.presenter = presenter;
    }
}
