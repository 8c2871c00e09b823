/*
 * Click handler on the settings screen that starts OperationActivity from the presenter's activity
 * and then finishes that activity.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import ru.fenvavo.basempos.transaction.OperationActivity;

public final class OperationClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public OperationClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    public final void onClick(View view) {
        // The cast assumes the fragment's presenter is a SettingsPresenter; any other presenter
        // type throws ClassCastException.
        SettingsPresenter presenter = (SettingsPresenter) this.fragment.presenter;
        FragmentNavigator navigator = presenter.transactionHolder;
        Activity activity = presenter.activity;
        Objects.requireNonNull(navigator);
        activity.startActivity(new Intent(activity, OperationActivity.class));
        // Finishing after the start means pressing back from the operation screen does not return
        // to settings.
        activity.finish();
    }
}
