package ixrarex.payment;

import android.content.Intent;
import android.view.View;

/**
 * Opens the tracker application from the settings screen; the outcome goes to the activity's message
 * store, whose observer tells the user when the application is not installed.
 */
public final class OpenTrackerClickListener implements View.OnClickListener {
    /** The tracker application's package, as ExternalAppStarter2 names its start receiver's. */
    public static final String PACKAGE_NAME = "com.m4bank.aisinotracker";

    public final SettingsFragment fragment;

    public OpenTrackerClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingsPresenter presenter = (SettingsPresenter) fragment.presenter;
        Intent intent = presenter.activity.getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME);
        if (intent != null) {
            presenter.activity.startActivity(intent);
        }
        presenter.requestFactory.liveData.setValue(intent != null ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR);
    }
}
