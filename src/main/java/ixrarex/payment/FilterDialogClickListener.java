/*
 * Opens the operations filter dialog for its fragment. A click builds a DateFilterView and creates
 * a DialogPlus around the filter_transaction_dialog layout. It then binds that layout's widgets
 * into the view's fields, fills the type and date option lists and builds the two switch-button
 * groups. Next it restores selections and field values from the view's model, wires the listeners
 * and finally shows the dialog. The order matters: widgets can be found only after the dialog is
 * created, the groups need their lists, and watchers are attached after the initial values are
 * set.
 */
package ixrarex.payment;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.ixrarex.payment.BaseRangeSeekbar;
import ru.fenvavo.basempos.gui.ClungeCrystalRangeSeekbar;
import ru.fenvavo.softpos.alfaru.R;

public final class FilterDialogClickListener implements View.OnClickListener {

    public final OperationsListFragment fragment;

    public FilterDialogClickListener(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        OperationsListFragment fragment = this.fragment;
        // The view is built from the fragment's activity and its presenter's readerInput;
        // dialog.model, which this method only reads, supplies every initial value restored below.
        DateFilterView dialog = new DateFilterView(fragment.operationActivity, fragment, fragment.operationPresenter.readerInput);
        DateOption lastType = DateOption.CHOOSE;
        DialogPlusBuilder builder = new DialogPlusBuilder(dialog.context);
        // Width comes from a dimension resource.
        int contentWidth = dialog.context.getResources().getDimensionPixelOffset(R.dimen.filter_dialog_width);
        FrameLayout.LayoutParams params = builder.params;
        // Height fills the parent while the width stays fixed.
        params.width = contentWidth;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Slides in from and out to the bottom.
        builder.inAnimation = R.anim.slide_in_bottom;
        builder.outAnimation = R.anim.slide_out_bottom;
        // The content has no margins.
        builder.setGravity(Gravity.CENTER);
        builder.setMargin(0, 0, 0, 0);
        builder.holder = new ViewHolder(R.layout.filter_transaction_dialog);
        // Not cancelable; the close, reset and do buttons wired below carry the dialog's actions.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        // CancelHandler receives the dialog's cancel events.
        builder.onCancelListener = new CancelHandler(dialog);
        // Must run before the findViewById calls below, which search the created dialog's views.
        dialog.dialogPlus = builder.create();
        // The screen is reported to analytics each time the dialog is opened.
        AnalyticsTracker.trackScreen("Фильтр операций");
        // Dates show the day, the full month name and a four-digit year in the session app's
        // locale.
        dialog.dateFormat = new SimpleDateFormat("dd MMMM yyyy", dialog.context.getSessionApp().getLocale());
        // Each lookup is cast to its widget type, so a layout view of another type throws
        // ClassCastException here.
        dialog.startInput = (EditText) dialog.dialogPlus.findViewById(R.id.summFrom);
        dialog.endInput = (EditText) dialog.dialogPlus.findViewById(R.id.summTo);
        dialog.noteInput = (EditText) dialog.dialogPlus.findViewById(R.id.rrnEdit);
        dialog.periodLayout = (RelativeLayout) dialog.dialogPlus.findViewById(R.id.root_view_dialog);
        dialog.closeButton = (TextView) dialog.dialogPlus.findViewById(R.id.cancelButton);
        // Field names and view ids differ here: cancelButton holds doButton and confirmButton
        // holds resetButton. The listeners below follow the same pairing.
        dialog.cancelButton = (Button) dialog.dialogPlus.findViewById(R.id.doButton);
        dialog.confirmButton = (Button) dialog.dialogPlus.findViewById(R.id.resetButton);
        dialog.typeLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.typeSwitchButtonContainer);
        dialog.hintText = (TextView) dialog.dialogPlus.findViewById(R.id.errorHint);
        dialog.endDateLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.dateSwitchButtonContainer);
        dialog.rangeLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.dateShow);
        dialog.startDateText = (TextView) dialog.dialogPlus.findViewById(R.id.dateFrom);
        dialog.endDateText = (TextView) dialog.dialogPlus.findViewById(R.id.dateTo);
        dialog.pager = (BaseRangeSeekbar) dialog.dialogPlus.findViewById(R.id.seekSumm);
        dialog.amountInput = (EditText) dialog.dialogPlus.findViewById(R.id.operDayEdit);
        dialog.codeInput = (EditText) dialog.dialogPlus.findViewById(R.id.transNumEdit);
        // nameInput is the fake focus view, so no text input is offered for it.
        dialog.nameInput = (EditText) dialog.dialogPlus.findViewById(R.id.fakeFocusView);
        dialog.nameInput.setInputType(InputType.TYPE_NULL);
        dialog.dialogLayout = (RelativeLayout) dialog.dialogPlus.findViewById(R.id.topLayout);
        dialog.todayLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.typeContainer);
        dialog.yesterdayLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.rrnContainer);
        dialog.chooseLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.operDayTransNumContainer);
        dialog.dateLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.dateContainer);
        dialog.optionsLayout = (LinearLayout) dialog.dialogPlus.findViewById(R.id.summContainer);
        dialog.typeHead = (TextView) dialog.dialogPlus.findViewById(R.id.typeHead);
        dialog.rrnHead = (TextView) dialog.dialogPlus.findViewById(R.id.rrnHead);
        dialog.operDayLabel = (TextView) dialog.dialogPlus.findViewById(R.id.operDay);
        dialog.transNumLabel = (TextView) dialog.dialogPlus.findViewById(R.id.transNum);
        dialog.dateHead = (TextView) dialog.dialogPlus.findViewById(R.id.dateHead);
        dialog.summHead = (TextView) dialog.dialogPlus.findViewById(R.id.summHead);
        dialog.fromHead = (TextView) dialog.dialogPlus.findViewById(R.id.fromHead);
        dialog.toHead = (TextView) dialog.dialogPlus.findViewById(R.id.toHead);
        dialog.lineHead = (TextView) dialog.dialogPlus.findViewById(R.id.lineHead);
        dialog.autoCheck = (CheckBox) dialog.dialogPlus.findViewById(R.id.filterByCurrentOperDayCheckBox);
        // Option order sets the button indices: ALL, PAYMENT, EXPENSE when supported, REFUND,
        // REVERSAL. Without EXPENSE, REFUND sits at index 2 instead of 3.
        dialog.statusItems = new ArrayList();
        dialog.statusItems.add(new NamedValue(StatusType.ALL, dialog.context.getString(R.string.filter_operation_types_all)));
        dialog.statusItems.add(new NamedValue(StatusType.PAYMENT, dialog.context.getString(R.string.filter_operation_types_payment)));
        // EXPENSE is offered only when the session supports cash expense transactions.
        if (PaymentUtils.isSupported(dialog.context.getSessionApp(), PaymentInstrumentType.CASH, TransactionType2.EXPENSE)) {
            dialog.statusItems.add(new NamedValue(StatusType.EXPENSE, dialog.context.getString(R.string.expense)));
        }

        dialog.statusItems.add(new NamedValue(StatusType.REFUND, dialog.context.getString(R.string.filter_operation_types_refund)));
        dialog.statusItems.add(new NamedValue(StatusType.REVERSAL, dialog.context.getString(R.string.filter_operation_types_reversal)));
        // Left, center and right background styles, shared by both button groups.
        dialog.dayItems = new ArrayList();
        dialog.dayItems.add(new ResultPoint2(R.drawable.switchbutton_custom_left_bg, R.style.filterSwitchButtonStyle));
        dialog.dayItems.add(new ResultPoint2(R.drawable.switchbutton_custom_center_bg, R.style.filterSwitchButtonStyle));
        dialog.dayItems.add(new ResultPoint2(R.drawable.switchbutton_custom_right_bg, R.style.filterSwitchButtonStyle));
        // Date options map to indices 0, 1 and 2 in this order.
        dialog.rangeItems = new ArrayList();
        dialog.rangeItems.add(new NamedValue(DateOption.TODAY, dialog.context.getString(R.string.filter_date_types_today)));
        dialog.rangeItems.add(new NamedValue(DateOption.YESTERDAY, dialog.context.getString(R.string.filter_date_types_yesterday)));
        // lastType is DateOption.CHOOSE, the third range option.
        dialog.rangeItems.add(new NamedValue(lastType, dialog.context.getString(R.string.filter_date_types_choose)));
        // The watchers are created now but attached only after the amount fields get their initial
        // text.
        dialog.startPicker = new AmountTextWatcher2(dialog.startInput, new SummFromChangeCallback(dialog));
        dialog.endPicker = new AmountTextWatcher2(dialog.endInput, new SummToChangeCallback(dialog));
        dialog.closeButton.setText(R.string.close_button);
        dialog.closeButton.setOnClickListener(new CloseButtonListener(dialog));
        dialog.confirmButton.setOnClickListener(new ResetButtonListener(dialog));
        dialog.cancelButton.setOnClickListener(new DoButtonListener(dialog));
        dialog.autoCheck.setOnCheckedChangeListener(new HintToggleListener(dialog));
        // The type selector works on the view's model and reports changes through
        // CategoryFilterListener.
        OperationTypeSelector statusAdapter = dialog.statusAdapter = new OperationTypeSelector(dialog.model, new CategoryFilterListener(dialog));
        ViewSlotBuilder statusBuilder = new ViewSlotBuilder();
        ActivityContext activity2 = dialog.context;
        LinearLayout start = dialog.typeLayout;
        ArrayList statusItems = dialog.statusItems;
        ArrayList dayItems = dialog.dayItems;
        // Fails fast with NullPointerException when the model has no type filter, whose types are
        // read below.
        Objects.requireNonNull(dialog.model.typeFilter);
        ArrayList<Integer> defaultSelection = dialog.selectedIndices(null, dialog.statusItems);
        // booleanValue() throws NullPointerException if the config leaves rtlEnabled unset.
        boolean rtlEnabled = dialog.context.getSessionApp().getAppConfig().rtlEnabled.booleanValue();

        // Builds the operation type buttons into typeLayout; the returned group is kept for
        // restoring selection.
        dialog.leftAdapter = statusBuilder.buildLayout(activity2, start, statusItems, statusAdapter, dayItems, defaultSelection, rtlEnabled);

        final DateTypeSelector typeAdapter = dialog.typeAdapter = new DateTypeSelector(dialog.model, new PaymentChoiceListener(dialog));
        final ViewSlotBuilder typeBuilder = new ViewSlotBuilder();
        final ActivityContext activity3 = dialog.context;
        final LinearLayout end = dialog.endDateLayout;
        final ArrayList rangeItems = dialog.rangeItems;
        final ArrayList<ResultPoint2> dayItems1 = dialog.dayItems;
        // The starting date option comes from the model's initialDateType.
        int defaultIndex = dialog.indexOfType(dialog.model.initialDateType, dialog.rangeItems);
        final boolean rtlEnabled2 = dialog.context.getSessionApp().getAppConfig().rtlEnabled.booleanValue();
        // Builds the date option buttons into endDateLayout with that starting index.
        dialog.rangeAdapter = typeBuilder.buildLayoutWithIndex(activity3, end, rangeItems, typeAdapter, dayItems1, defaultIndex, rtlEnabled2);
        DateFilterModel model = dialog.model;
        // Copies the model's current date option and selected type names into the view.
        dialog.selectedType = model.dateOption;
        dialog.selectedNames = model.typeFilter.types;
        ButtonGroup leftAdapter = dialog.leftAdapter;
        ArrayList<Integer> selected = dialog.selectedIndices(dialog.selectedNames, dialog.statusItems);
        Objects.requireNonNull(leftAdapter);
        // Selection is cleared first so that only the model's types end up selected; each index
        // must exist in members, or get throws.
        leftAdapter.clearSelection();
        Iterator<Integer> it = selected.iterator();
        while (it.hasNext()) {
            final Integer v = it.next();
            leftAdapter.members.get(v).setSelected(true);
        }
        final ButtonGroup rangeAdapter = dialog.rangeAdapter;
        // Index of the model's current date option among the range items; members.get below needs
        // it to be 0, 1 or 2.
        final int model1 = dialog.indexOfType(dialog.model.dateOption, dialog.rangeItems);
        rangeAdapter.clearSelection();
        rangeAdapter.members.get(model1).setSelected(true);
        // The custom date range row is visible only for CHOOSE and gone otherwise.
        if (dialog.model.dateOption == DateOption.CHOOSE) {
            dialog.rangeLayout.setVisibility(View.VISIBLE);
        } else {
            dialog.rangeLayout.setVisibility(View.GONE);
        }

        dialog.noteInput.setText(dialog.model.getRrn());
        // A null operating day shows an empty field; otherwise its string form is shown, so 12
        // becomes "12".
        String temp = dialog.model.operDay != null ? "" + dialog.model.operDay : "";
        dialog.amountInput.setText(temp);
        // Same rule for the transaction number.
        temp = dialog.model.transNum != null ? "" + dialog.model.transNum : "";
        dialog.codeInput.setText(temp);
        TextView summHead = dialog.summHead;
        String format = "%s%s:";
        String locale = dialog.context.getResources().getString(R.string.summ_);
        // Label, then currency symbol, then a colon: a label "Sum " with symbol "$" reads "Sum
        // $:".
        summHead.setText(String.format(format, locale, dialog.context.getSessionApp().notifier.result.currencySymbol));
        // Each chained assignment gives the seekbar's absolute bound and its current bound the
        // same value; all four pairs are set before apply().
        dialog.pager.absoluteMinValue = dialog.pager.minValue = dialog.shiftDays(dialog.model.minAmount, false).longValue();
        dialog.pager.absoluteMaxValue = dialog.pager.maxValue = dialog.shiftDays(dialog.model.maxAmount, false).longValue();
        dialog.pager.minStartValue = dialog.pager.selectedMinValue = dialog.shiftDays(dialog.model.getAmountFrom(), false).longValue();
        dialog.pager.maxStartValue = dialog.pager.selectedMaxValue = dialog.shiftDays(dialog.model.getAmountTo(), false).longValue();
        dialog.pager.apply();
        ((ClungeCrystalRangeSeekbar) dialog.pager).setGapWithoutCallback(1.0f);
        // The amount fields start with the same values as the seekbar selection.
        dialog.startInput.setText(String.valueOf(dialog.shiftDays(dialog.model.getAmountFrom(), false)));
        dialog.endInput.setText(String.valueOf(dialog.shiftDays(dialog.model.getAmountTo(), false)));
        dialog.startDateText.setText(dialog.reformatDate(dialog.model.getStartDateText()));
        dialog.endDateText.setText(dialog.reformatDate(dialog.model.getEndDateText()));
        // HintToggleListener is already attached, so it runs here if this call changes the
        // checkbox state.
        dialog.autoCheck.setChecked(dialog.model.filterByCurrentOperDay);
        // The RRN field gets a click listener and an editor-action listener that submits the
        // search.
        dialog.noteInput.setOnClickListener(new RrnClickListener(dialog));
        dialog.noteInput.setOnEditorActionListener(new SearchSubmitListener(dialog));
        // One shared listener instance serves both amount fields.
        AmountEditorActionListener doneListener = AmountEditorActionListener.INSTANCE;
        EditText editText = dialog.startInput;
        editText.setOnEditorActionListener(doneListener);
        editText = dialog.endInput;
        editText.setOnEditorActionListener(doneListener);
        AmountTextWatcher2 rangePicker = dialog.startPicker;
        // Attached after the setText calls above, so the initial amounts do not trigger the
        // watchers.
        dialog.startInput.addTextChangedListener(rangePicker);
        rangePicker = dialog.endPicker;
        dialog.endInput.addTextChangedListener(rangePicker);
        final BaseRangeSeekbar seek5 = dialog.pager;
        final RangeChangeListener rangeChangeListener = new RangeChangeListener(dialog);
        // Attached after the seekbar values are set, so the setup above cannot report a range
        // change to it.
        seek5.setOnRangeSeekbarChangeListener(rangeChangeListener);
        TextView dateFromText = dialog.startDateText;
        // Each date text opens its own handler, FromClickListener or ToClickListener.
        dateFromText.setOnClickListener(new FromClickListener(dialog));
        dateFromText = dialog.endDateText;
        dateFromText.setOnClickListener(new ToClickListener(dialog));
        // One ClickDelegate handles clicks on all sixteen layout and header views below.
        final ClickDelegate clickDelegate = new ClickDelegate(dialog);
        View[] array = new View[]{dialog.periodLayout,
                dialog.dialogLayout,
                dialog.todayLayout,
                dialog.yesterdayLayout,
                dialog.chooseLayout,
                dialog.dateLayout,
                dialog.optionsLayout,
                dialog.typeHead,
                dialog.rrnHead,
                dialog.operDayLabel,
                dialog.transNumLabel,
                dialog.dateHead,
                dialog.summHead,
                dialog.fromHead,
                dialog.toHead,
                dialog.lineHead};
        int i = 0;

        // The bound 16 must match the array length; a view added to the array without raising the
        // bound is skipped.
        while (i < 16) {
            array[i].setOnClickListener(clickDelegate);
            ++i;
        }
        // Shown last, once every view is filled and wired.
        dialog.context.showDialogPlus(dialog.dialogPlus);
    }
}
