/*
 * Holds direct references to the settings screen's views, so that callers reach each button and
 * container through a field. Every field is final and is set only in the constructor, which stores
 * its arguments unchanged and does no null checks. The binding therefore points at the same view
 * objects for its whole life, and a layout inflated again needs a new binding. Apart from
 * rootView, each field name is its parameter's name with the prefix settings and the first letter
 * capitalised.
 */
package ixrarex.payment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The views of fragment_settings, found once in SettingsFragment.onCreateView. The root is the
 * layout's ScrollView.
 */
public final class SettingsBinding {
    /**
     * Because the root is a ScrollView, the screen's content scrolls when it is taller than the
     * screen.
     */
    public final ScrollView rootView;
    public final Button settingsChangeLanguageButton;
    public final Button settingsCloseOperDayButton;
    public final Button settingsCloseSessionButton;
    public final Button settingsCorrectionReceiptButton;
    public final Button settingsExitButton;
    public final Button settingsExpenseButton;
    public final Button settingsForgetReaderButton;
    public final Button settingsIntermediateReportButton;
    public final Button settingsIntroductionPayoutButton;
    public final Button settingsLastFiscalButton;
    public final Button settingsOpenStoreButton;
    public final Button settingsOpenSystemSettingsButton;
    public final Button settingsOpenTrackerButton;
    public final Button settingsReconciliationFullButton;
    public final Button settingsReconciliationShortButton;
    /**
     * The only FrameLayout field: together with settingsRootContainer, a LinearLayout, it is one
     * of two containers among fields that are otherwise buttons.
     */
    public final FrameLayout settingsRegistrationContainer;
    public final Button settingsRegistrationPrinterButton;
    public final Button settingsReportXButton;
    public final Button settingsReportZButton;
    public final Button settingsRestartButton;
    /**
     * Typed LinearLayout, so code that handles the Button fields in bulk has to treat this field
     * separately.
     */
    public final LinearLayout settingsRootContainer;
    public final Button settingsSendLogsButton;
    public final Button settingsServiceSettingsButton;
    /**
     * The only ImageButton. ImageButton does not extend Button, so this view cannot be handed to
     * code that expects a Button.
     */
    public final ImageButton settingsUnregisterPrinterButton;
    public final Button settingsUpdateReaderButton;
    public final Button settingsUpdateTerminalKeysButton;

    /**
     * The arguments come in the same alphabetical order as the fields. Most of them are Buttons,
     * so two swapped Button arguments still compile but bind each field to the other's view. Only
     * the ScrollView, FrameLayout, LinearLayout and ImageButton positions are checked by their
     * types.
     */
    public SettingsBinding(ScrollView rootView,
            Button changeLanguageButton,
            Button closeOperDayButton,
            Button closeSessionButton,
            Button correctionReceiptButton,
            Button exitButton,
            Button expenseButton,
            Button forgetReaderButton,
            Button intermediateReportButton,
            Button introductionPayoutButton,
            Button lastFiscalButton,
            Button openStoreButton,
            Button openSystemSettingsButton,
            Button openTrackerButton,
            Button reconciliationFullButton,
            Button reconciliationShortButton,
            FrameLayout registrationContainer,
            Button registrationPrinterButton,
            Button reportXButton,
            Button reportZButton,
            Button restartButton,
            LinearLayout rootContainer,
            Button sendLogsButton,
            Button serviceSettingsButton,
            ImageButton unregisterPrinterButton,
            Button updateReaderButton,
            Button updateTerminalKeysButton) {
        this.rootView = rootView;
        this.settingsChangeLanguageButton = changeLanguageButton;
        this.settingsCloseOperDayButton = closeOperDayButton;
        this.settingsCloseSessionButton = closeSessionButton;
        this.settingsCorrectionReceiptButton = correctionReceiptButton;
        this.settingsExitButton = exitButton;
        this.settingsExpenseButton = expenseButton;
        this.settingsForgetReaderButton = forgetReaderButton;
        this.settingsIntermediateReportButton = intermediateReportButton;
        this.settingsIntroductionPayoutButton = introductionPayoutButton;
        this.settingsLastFiscalButton = lastFiscalButton;
        this.settingsOpenStoreButton = openStoreButton;
        this.settingsOpenSystemSettingsButton = openSystemSettingsButton;
        this.settingsOpenTrackerButton = openTrackerButton;
        this.settingsReconciliationFullButton = reconciliationFullButton;
        this.settingsReconciliationShortButton = reconciliationShortButton;
        this.settingsRegistrationContainer = registrationContainer;
        this.settingsRegistrationPrinterButton = registrationPrinterButton;
        this.settingsReportXButton = reportXButton;
        this.settingsReportZButton = reportZButton;
        this.settingsRestartButton = restartButton;
        this.settingsRootContainer = rootContainer;
        this.settingsSendLogsButton = sendLogsButton;
        this.settingsServiceSettingsButton = serviceSettingsButton;
        this.settingsUnregisterPrinterButton = unregisterPrinterButton;
        this.settingsUpdateReaderButton = updateReaderButton;
        this.settingsUpdateTerminalKeysButton = updateTerminalKeysButton;
    }
}
