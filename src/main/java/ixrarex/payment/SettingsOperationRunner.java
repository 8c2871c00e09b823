package ixrarex.payment;

import ru.fenvavo.basempos.settings.SettingsActivity;

/**
 * Runs a report chosen on the settings screen. Closing the day goes through the close-day
 * interactor; every other report is requested from the report interactor. The contract gets the
 * outcome either way.
 */
public final class SettingsOperationRunner {
    public final SettingsActivity activity;

    public SettingsOperationRunner(SettingsActivity activity) {
        this.activity = activity;
    }

    public void execute(ReportType operation, ReportContract contract) {
        AppBase app = activity.getSessionApp();
        if (operation == ReportType.CloseDay) {
            app.services.closeDayInteractor().closeDay(new OperationResultHandler(contract, app.getSession()));
        } else {
            app.services.reportInteractor().requestReport(new PaymentResultObserver(contract, operation,
                    new ExternalErrorChecker(activity)));
        }
    }
}
