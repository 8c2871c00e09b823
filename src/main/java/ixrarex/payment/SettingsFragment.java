/*
 * Settings screen of a SettingsActivity. onCreateView inflates the layout and builds a
 * SettingsBinding from every required view, failing fast with the name of the first missing one.
 * onActivityCreated creates the SettingsPresenter from the host activity's message store and
 * router, feeds it the store's live data, gives each button its listener and sets visibility from
 * the app config and remote config. onStop copies the current operation-day state into the
 * presenter's view state and re-enables the root container. onDestroyView drops the binding, so
 * binding may only be used between onCreateView and onDestroyView, and the host must be a
 * SettingsActivity.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.softpos.alfaru.R;

public class SettingsFragment extends BaseFragment implements SettingsView {

    /**
     * Set in onActivityCreated; onStop casts it back to SettingsPresenter, so nothing else may be
     * assigned here.
     */
    public PresenterContract presenter;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public SettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view is attached by the fragment
        // system, not by the inflater.
        final View view = inflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // Every view of the layout is required; the first missing one is reported by its resource name
        int id;
        // id is updated before each lookup, so after a break it still holds the view that was not
        // found.
        missingView:
        {
            // findViewById infers its return type from each variable, so a view of a different
            // class under one of these ids throws ClassCastException instead of reaching the null
            // check.
            id = R.id.settings_change_language_button;
            final Button changeLanguageButton = view.findViewById(id);
            if (changeLanguageButton == null) {
                break missingView;
            }
            id = R.id.settings_close_oper_day_button;
            final Button closeOperDayButton = view.findViewById(id);
            if (closeOperDayButton == null) {
                break missingView;
            }
            id = R.id.settings_close_session_button;
            final Button closeSessionButton = view.findViewById(id);
            if (closeSessionButton == null) {
                break missingView;
            }
            id = R.id.settings_correction_receipt_button;
            final Button correctionReceiptButton = view.findViewById(id);
            if (correctionReceiptButton == null) {
                break missingView;
            }
            id = R.id.settings_exit_button;
            final Button exitButton = view.findViewById(id);
            if (exitButton == null) {
                break missingView;
            }
            id = R.id.settings_expense_button;
            final Button expenseButton = view.findViewById(id);
            if (expenseButton == null) {
                break missingView;
            }
            id = R.id.settings_forget_reader_button;
            final Button forgetReaderButton = view.findViewById(id);
            if (forgetReaderButton == null) {
                break missingView;
            }
            id = R.id.settings_intermediate_report_button;
            final Button intermediateReportButton = view.findViewById(id);
            if (intermediateReportButton == null) {
                break missingView;
            }
            id = R.id.settings_introduction_payout_button;
            final Button introductionPayoutButton = view.findViewById(id);
            if (introductionPayoutButton == null) {
                break missingView;
            }
            id = R.id.settings_last_fiscal_button;
            final Button lastFiscalButton = view.findViewById(id);
            if (lastFiscalButton == null) {
                break missingView;
            }
            id = R.id.settings_open_store_button;
            final Button openStoreButton = view.findViewById(id);
            if (openStoreButton == null) {
                break missingView;
            }
            id = R.id.settings_open_system_settings_button;
            final Button openSystemSettingsButton = view.findViewById(id);
            if (openSystemSettingsButton == null) {
                break missingView;
            }
            id = R.id.settings_open_tracker_button;
            final Button openTrackerButton = view.findViewById(id);
            if (openTrackerButton == null) {
                break missingView;
            }
            id = R.id.settings_reconciliation_full_button;
            final Button reconciliationFullButton = view.findViewById(id);
            if (reconciliationFullButton == null) {
                break missingView;
            }
            id = R.id.settings_reconciliation_short_button;
            final Button reconciliationShortButton = view.findViewById(id);
            if (reconciliationShortButton == null) {
                break missingView;
            }
            // The registration container is a FrameLayout and the root container a LinearLayout;
            // the layout must keep those types.
            id = R.id.settings_registration_container;
            final FrameLayout registrationContainer = view.findViewById(id);
            if (registrationContainer == null) {
                break missingView;
            }
            id = R.id.settings_registration_printer_button;
            final Button registrationPrinterButton = view.findViewById(id);
            if (registrationPrinterButton == null) {
                break missingView;
            }
            id = R.id.settings_report_x_button;
            final Button reportXButton = view.findViewById(id);
            if (reportXButton == null) {
                break missingView;
            }
            id = R.id.settings_report_z_button;
            final Button reportZButton = view.findViewById(id);
            if (reportZButton == null) {
                break missingView;
            }
            id = R.id.settings_restart_button;
            final Button restartButton = view.findViewById(id);
            if (restartButton == null) {
                break missingView;
            }
            id = R.id.settings_root_container;
            final LinearLayout rootContainer = view.findViewById(id);
            if (rootContainer == null) {
                break missingView;
            }
            id = R.id.settings_send_logs_button;
            final Button sendLogsButton = view.findViewById(id);
            if (sendLogsButton == null) {
                break missingView;
            }
            id = R.id.settings_service_settings_button;
            final Button serviceSettingsButton = view.findViewById(id);
            if (serviceSettingsButton == null) {
                break missingView;
            }
            id = R.id.settings_unregister_printer_button;
            // Unlike the other buttons, the unregister control is an ImageButton.
            final ImageButton unregisterPrinterButton = view.findViewById(id);
            if (unregisterPrinterButton == null) {
                break missingView;
            }
            id = R.id.settings_update_reader_button;
            final Button updateReaderButton = view.findViewById(id);
            if (updateReaderButton == null) {
                break missingView;
            }
            id = R.id.settings_update_terminal_keys_button;
            final Button updateTerminalKeysButton = view.findViewById(id);
            if (updateTerminalKeysButton == null) {
                break missingView;
            }
            // The inflated root itself is cast to ScrollView, so the layout's root element must be
            // one.
            binding = new SettingsBinding((ScrollView) view, changeLanguageButton, closeOperDayButton, closeSessionButton,
                    correctionReceiptButton, exitButton, expenseButton, forgetReaderButton,
                    intermediateReportButton, introductionPayoutButton, lastFiscalButton, openStoreButton,
                    openSystemSettingsButton, openTrackerButton, reconciliationFullButton, reconciliationShortButton,
                    registrationContainer, registrationPrinterButton, reportXButton, reportZButton,
                    restartButton, rootContainer, sendLogsButton, serviceSettingsButton,
                    unregisterPrinterButton, updateReaderButton, updateTerminalKeysButton);
            return view;
        }
        // getResourceName gives the package:type/entry form, so the message ends in something like
        // id/settings_exit_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on each view creation, so returning from the back stack records the screen again.
        AnalyticsTracker.trackScreen("Settings Screen");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SettingsActivity activity = getSettingsActivity();
        MessageStore messageStore = activity.presenter;
        // Depends on the host activity's presenter (its MessageStore) and router already existing.
        SettingsPresenter settingsPresenter = new SettingsPresenter(this, activity, this, messageStore, activity.router);
        presenter = settingsPresenter;
        // The app list presenter and its adapter get the activity directly, not through the
        // fragment.
        settingsPresenter.appListPresenter.activity = activity;
        settingsPresenter.appListAdapter.activity = activity;
        // The fragment's view is the lifecycle owner: state is delivered only while it is started and the
        // observer is dropped when the view is destroyed.
        messageStore.liveData.observe(getViewLifecycleOwner(), new StateObserver(settingsPresenter));
        // Groups the printer registration and unregister buttons with their container.
        ButtonsBinder buttonsBinder = new ButtonsBinder(binding.settingsRegistrationPrinterButton, binding.settingsUnregisterPrinterButton, binding.settingsRegistrationContainer);
        // With allowAdjust the whole registration container is hidden and the buttons stay
        // unbound; otherwise they are bound to an Owner that has the activity, the message store
        // and the router.
        if (getSettings().allowAdjust) {
            buttonsBinder.container.setVisibility(View.GONE);
        } else {
            buttonsBinder.bind(new Owner(buttonsBinder, new SettingsActivityProvider2(activity), this, activity.presenter, activity.router));
        }

        // Each listener holds this fragment. The pairings follow the binding fields, not similar
        // names: the report Z button gets ActionClickListener, the exit button
        // TerminalClickListener and the close session button ExitClickListener2. Check here before
        // changing a listener class.
        binding.settingsCloseOperDayButton.setOnClickListener(new CloseOperDayClickListener(this));
        binding.settingsUpdateTerminalKeysButton.setOnClickListener(new UpdateTerminalKeysClickListener(this));
        binding.settingsServiceSettingsButton.setOnClickListener(new ServiceSettingsClickListener(this));
        binding.settingsIntermediateReportButton.setOnClickListener(new IntermediateReportClickListener(this));
        binding.settingsReconciliationFullButton.setOnClickListener(new ReportClickListener2(this));
        binding.settingsReconciliationShortButton.setOnClickListener(new ReconciliationShortClickListener(this));
        binding.settingsIntroductionPayoutButton.setOnClickListener(new IntroductionPayoutClickListener(this));
        binding.settingsExpenseButton.setOnClickListener(new ExpenseClickListener(this));
        binding.settingsCorrectionReceiptButton.setOnClickListener(new CorrectionReceiptClickListener(this));
        binding.settingsReportZButton.setOnClickListener(new ActionClickListener(this));
        binding.settingsReportXButton.setOnClickListener(new ReportClickListener(this));
        binding.settingsLastFiscalButton.setOnClickListener(new LastFiscalClickListener(this));
        binding.settingsUpdateReaderButton.setOnClickListener(new FirmwareUpdateClickListener(this));
        binding.settingsForgetReaderButton.setOnClickListener(new ClickListener(this));
        binding.settingsExitButton.setOnClickListener(new TerminalClickListener(this));
        binding.settingsCloseSessionButton.setOnClickListener(new ExitClickListener2(this));
        binding.settingsChangeLanguageButton.setOnClickListener(new OperationClickListener(this));
        binding.settingsSendLogsButton.setOnClickListener(new SendLogsClickListener(this));
        binding.settingsOpenSystemSettingsButton.setOnClickListener(new SettingsClickListener(this));
        binding.settingsOpenStoreButton.setOnClickListener(new OpenStoreClickListener(this));
        binding.settingsOpenTrackerButton.setOnClickListener(new OpenTrackerClickListener(this));
        binding.settingsRestartButton.setOnClickListener(new SettingsRestartClickListener(this));

        // getSettings reads the app config from the session app. Each line below maps true to
        // VISIBLE and false to GONE.
        final TerminalConfig3 settings = getSettings();
        // Closing the day needs both no allowAdjust and the terminal's rights to allow CLOSE_DAY.
        setVisibleViews(!settings.allowAdjust && getOperationDay().isOperationEnabled(TransactionType5.CLOSE_DAY), binding.settingsCloseOperDayButton);
        // Key updating is shown only when allowAdjust is off and testMode is on.
        setVisibleViews(!settings.allowAdjust && settings.testMode, binding.settingsUpdateTerminalKeysButton);
        // allowAdjust works as a switch: it shows service settings while hiding close day, key
        // updating and the registration container.
        setVisibleViews(settings.allowAdjust, binding.settingsServiceSettingsButton);
        // Each of these four buttons follows one config flag whose name differs from the button's.
        setVisibleViews(settings.allowSwipe, binding.settingsCloseSessionButton);
        setVisibleViews(settings.allowCapture, binding.settingsIntermediateReportButton);
        setVisibleViews(settings.showBalance, binding.settingsUpdateReaderButton);
        setVisibleViews(settings.enableLoyalty, binding.settingsForgetReaderButton);
        // Shown only when offline is enabled and the context provider has several locales to offer.
        setVisibleViews(settings.enableOffline && getAppState().getContextProvider().hasMultipleLocales(), binding.settingsChangeLanguageButton);
        // The expense button needs cash expense to be supported by the current app state.
        setVisibleViews(PaymentUtils.isSupported(getAppState(), PaymentInstrumentType.CASH, TransactionType2.EXPENSE), binding.settingsExpenseButton);
        setVisibleViews(getAppState().getRemoteConfig().isLogSendingEnabled(), binding.settingsSendLogsButton);
        // One flag controls both the store and tracker buttons.
        setVisibleViews(getSettings().allowSplitPay, binding.settingsOpenStoreButton, binding.settingsOpenTrackerButton);
        // The remote value is a string: parseBoolean gives true only for "true" in any case, and
        // false for null, empty or anything else.
        setVisibleViews(Boolean.parseBoolean(getAppState().getRemoteConfig().maintenanceButtonsEnabled), binding.settingsRestartButton, binding.settingsOpenSystemSettingsButton);
    }

    /**
     * Shows a confirmation dialog: dismissing it closes the activity's progress dialog, confirming
     * runs action.
     */
    public void showConfirmation(final Runnable action, final String message) {
        final SettingsActivity activity = getSettingsActivity();
        // The dialog's title is the fragment_settings_confirmation_title string resource; message
        // is shown below it.
        DialogUtils.showErrorDialogWithRetry(activity, activity.getString(R.string.fragment_settings_confirmation_title),
                message, () -> activity.dismissProgressDialog(), action);
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no space. An empty varargs array changes
     * nothing.
     */
    public final void setVisibleViews(boolean visible, final View... views) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        for(final View v : views) {
            v.setVisibility(visibility);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The cast relies on onActivityCreated having set presenter.
        SettingsPresenter settingsPresenter = (SettingsPresenter) presenter;
        // Takes the session app's current operation-day value and writes it into the presenter's
        // view state.
        settingsPresenter.viewState.operationDay.setValue(settingsPresenter.activity.getSessionApp().operationDayHolder.getState().getValue());
        // Sets the root container and everything under it back to enabled, whatever state it was
        // left in.
        DialogUtils.setEnabledRecursive(binding.settingsRootContainer, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding releases the old views; any
        // later use before the next onCreateView throws NullPointerException.
        binding = null;
    }

    public final TerminalConfig3 getSettings() {
        return getAppState().getAppConfig();
    }

    public final SettingsActivity getSettingsActivity() {
        // getActivity is null while the fragment is not attached, and any other host type throws
        // ClassCastException.
        return (SettingsActivity)getActivity();
    }

    public final AppBase getAppState() {
        // Throws NullPointerException when not attached, because getSettingsActivity is then null.
        return getSettingsActivity().getSessionApp();
    }

    public final OperationsHolder getOperationDay() {
        // Returns null without an activity, but onActivityCreated calls isOperationEnabled on the
        // result directly.
        return getSettingsActivity() != null ? getAppState().coreClient.getDataStore().operations : null;
    }
}
