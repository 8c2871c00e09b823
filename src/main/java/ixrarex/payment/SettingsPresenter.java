/*
 * Drives the settings screen. It holds the view, the activity, two stores, a card reader
 * presenter, and two controllers built on the activity's router. When an app-status check is not
 * successful it shows a prompt. Report operations run through runRequest, which puts up a progress
 * dialog first. The FragmentNavigator created here is shared with every report run and is also
 * read by OperationClickListener.
 */
package ixrarex.payment;

import android.arch.lifecycle.LifecycleOwner;

import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.softpos.alfaru.R;

public class SettingsPresenter implements PresenterContract {
    public final PrintPresenter cardReader;
    public final SettingsView host;
    public final MessageStore requestFactory;
    public final LifecycleOwner settingsStore;
    public final AdditionalOperationController appListPresenter;
    public final SettingsActivity activity;
    public final CardReaderPresenter appListAdapter;
    public final FragmentNavigator transactionHolder;
    public final SettingsViewState viewState = new SettingsViewState();

    public SettingsPresenter(SettingsView host, SettingsActivity settingsActivity, LifecycleOwner terminalSettingsHolder, MessageStore requestFactory, PrintPresenter cardReader) {
        this.host = host;
        this.activity = settingsActivity;
        this.settingsStore = terminalSettingsHolder;
        this.requestFactory = requestFactory;
        this.cardReader = cardReader;
        // Created once per presenter and passed to each ReportPresenter, so all report runs share
        // the same navigator.
        this.transactionHolder = new FragmentNavigator();
        // Both controllers share the activity's router, the session app's core client.
        NavigationRouter router = settingsActivity.getConfigStore();
        this.appListPresenter = new AdditionalOperationController(settingsActivity, router);
        this.appListAdapter = new CardReaderPresenter(settingsActivity, router, null);
    }

    public final void onAppStatus(AuthResult2 appStatus) {
        // Any result other than SUCCESSFUL prompts the user. The cast assumes the host is a
        // SettingsFragment. Confirming the prompt closes the activity's progress dialog.
        if (appStatus != AuthResult2.SUCCESSFUL) {
            ((SettingsFragment) this.host).getSettingsActivity()
                .showContinueDialog(this.activity.getString(R.string.fragment_settings_no_installed_app), "", false, this.activity::dismissProgressDialog);
        }
    }

    public void runRequest(ReportType operation) {
        // Shown before the hand-off; nothing in this method hides it again.
        this.activity.showProgressDialog();
        // Each call builds a new ReportPresenter2 for the action. The ReportPresenter it receives
        // wraps a SettingsOperationCallback that points back to this presenter, together with the
        // card reader and the shared navigator.
        new ReportPresenter2(this.activity)
            .handleAction(operation, new ReportPresenter(new SettingsOperationCallback(this), this.cardReader, this.transactionHolder));
    }
}
