package ixrarex.payment;

import android.view.View;

/**
 * The apply button of the correction screen's date dialog: the document date becomes the day
 * selected on the calendar (if any), and the dialog closes.
 */
public final class ApplyDateClickListener implements View.OnClickListener {
    public final CorrectionFragment fragment;

    public ApplyDateClickListener(CorrectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DateEntry selected = fragment.calendarView.getSelectedDate();
        if (selected != null) {
            fragment.dateView.setText(fragment.dateFormat.format(selected.getDate()));
        }
        fragment.dialog.dismiss();
    }
}
