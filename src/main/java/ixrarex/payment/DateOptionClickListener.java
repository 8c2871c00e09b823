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
        try {
            controller.model.setStartDate(controller.startDateValue);
            controller.model.setEndDate(controller.endDateValue);
        } catch (ParseException e) {
            ErrorLogger.log(e);
        }
        controller.listener.onDateRangeApplied();
        controller.popup.dismiss(controller.contentView);
    }
}
