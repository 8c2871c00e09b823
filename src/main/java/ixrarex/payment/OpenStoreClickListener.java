package ixrarex.payment;

import android.content.Intent;
import android.view.View;

/**
 * Opens the store application (or, as OpenTrackerClickListener, the tracker application) from the
 * settings screen; the outcome goes to the activity's message store, whose observer tells the user
 * when the application is not installed.
 */
public class OpenStoreClickListener implements View.OnClickListener {
    /** The store application's package, as ExternalAppStarter2 names its start receiver's. */
    public static final String PACKAGE_NAME = "ru.fenvavo.store";

    public final SettingsFragment fragment;
    public final String packageName;

    public OpenStoreClickListener(SettingsFragment fragment) {
        this(fragment, PACKAGE_NAME);
    }

    public OpenStoreClickListener(SettingsFragment fragment, String packageName) {
        this.fragment = fragment;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        SettingsPresenter presenter = (SettingsPresenter) fragment.presenter;
        Intent intent = presenter.activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            presenter.activity.startActivity(intent);
        }
        presenter.requestFactory.liveData.setValue(intent != null ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR);
    }
}
