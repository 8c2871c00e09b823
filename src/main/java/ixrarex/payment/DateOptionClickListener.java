/*
 * When clicked, stores the dialog's typed start and end dates in the filter listener, then signals
 * the range callback and closes the dialog.
 */
package ixrarex.payment;

import android.view.View;

import java.text.ParseException;

public final class DateOptionClickListener implements View.OnClickListener {
    public final DateFilterDialog controller;

    public DateOptionClickListener(DateFilterDialog dialogController) {
        this.controller = dialogController;
    }

    @Override
    public final void onClick(View view) {
        DateFilterDialog controller = this.controller;
        // Both dates share one try, so a start that fails to parse also skips the end. The error
        // is only logged, and the callback and dismissal still run.
        try {
            controller.filterListener.setStartDate(controller.startDateText);
            controller.filterListener.setEndDate(controller.endDateText);
        } catch (ParseException e) {
            Log2.logError(e);
        }
        controller.callback.onDateRangeApplied();
        controller.dismissDialog();
    }
}
