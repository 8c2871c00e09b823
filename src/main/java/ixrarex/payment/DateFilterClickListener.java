/*
 * Click handler that builds and shows the date-picker dialog for a CorrectionFragment. It sizes
 * and styles a DialogPlus from resources and stores the dialog and its calendar view on the
 * fragment. It then wires the fragment as the date-change listener, attaches a listener built from
 * the fragment to each of the three buttons, and asks the fragment's host to show the dialog.
 */
package ixrarex.payment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class DateFilterClickListener implements View.OnClickListener {
    public final CorrectionFragment presenter;

    public DateFilterClickListener(CorrectionFragment correctionFragment) {
        this.presenter = correctionFragment;
    }

    @Override
    public final void onClick(View view) {
        CorrectionFragment correctionFragment = this.presenter;
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(correctionFragment.getCorrectionHost());
        // The width comes from a dimension resource converted to pixels, not from a fixed number.
        int dimensionPixelOffset = correctionFragment.getCorrectionHost().getResources().getDimensionPixelOffset(R.dimen.filter_dialog_width);
        FrameLayout.LayoutParams params = dialogPlusBuilder.params;
        params.width = dimensionPixelOffset;
        // The dialog takes the full height.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogPlusBuilder.inAnimation = R.anim.slide_in_bottom;
        dialogPlusBuilder.outAnimation = R.anim.slide_out_bottom;
        dialogPlusBuilder.setGravity(Gravity.CENTER);
        dialogPlusBuilder.setMargin(0, 0, 0, 0);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.correction_date_dialog);
        // Marked not cancelable, so closing is left to the dialog's own buttons.
        dialogPlusBuilder.isCancelable = false;
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        dialogPlusBuilder.onCancelListener = new CorrectionDialogCancelListener(correctionFragment);
        // The dialog must exist before any findViewById below. It is kept on the fragment, which
        // is what each button listener is given.
        correctionFragment.dialog = dialogPlusBuilder.create();
        correctionFragment.calendarView = (MaterialCalendarView) correctionFragment.dialog.findViewById(R.id.calendarView);
        correctionFragment.calendarView.setOnDateChangedListener(correctionFragment);
        MaterialCalendarView materialCalendarView = correctionFragment.calendarView;
        CorrectionFragment.SelectedDateDecorator selectedDateDecorator = correctionFragment.selectedDateDecorator;
        // A layout without calendarView fails here with NullPointerException.
        Objects.requireNonNull(materialCalendarView);
        // The decorator is optional. When it is set, it joins the view's decorator list, and the
        // adapter is handed that list and refreshed through updateDecorators.
        if (selectedDateDecorator != null) {
            materialCalendarView.dayViewDecorators.add(selectedDateDecorator);
            CalendarPagerAdapter<?> calendarPagerAdapter = materialCalendarView.adapter;
            calendarPagerAdapter.decorators = materialCalendarView.dayViewDecorators;
            calendarPagerAdapter.updateDecorators();
        }
        // Captured at click time and passed to the reset button's listener.
        Calendar instance = Calendar.getInstance();
        TextView textView = (TextView) correctionFragment.dialog.findViewById(R.id.cancelButton);
        Button button = (Button) correctionFragment.dialog.findViewById(R.id.doButton);
        Button button2 = (Button) correctionFragment.dialog.findViewById(R.id.resetButton);
        textView.setText(R.string.close_button);
        textView.setOnClickListener(new DismissClickListener12(correctionFragment));
        button2.setOnClickListener(new CalendarTodayClickListener(correctionFragment, instance));
        button.setOnClickListener(new ApplyDateClickListener(correctionFragment));
        correctionFragment.getCorrectionHost().showDialogPlus(correctionFragment.dialog);
    }
}
