/*
 * Builds the error dialog base with the printer registration title, passing the enabled flag and
 * the success and cancel callbacks straight through.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class PrinterRegistrationScreen extends ErrorDialogBase {
    public PrinterRegistrationScreen(ActivityContext activity, boolean enabled, Runnable onSuccess, Runnable onCancel) {
        super(activity, enabled, onSuccess, onCancel);
        // Assigned after super, so it replaces any titleRes value the base constructor set.
        titleRes = R.string.registration_printer_title;
    }
}
