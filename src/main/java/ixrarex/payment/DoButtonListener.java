package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;

/**
 * The operations filter dialog's apply button (R.id.doButton): the values the dialog shows become
 * the filter in force (the model's filter, which the dialog's refreshTask reads back when it is
 * closed or built again), the list's filter state follows them (whether a filter is set at all and
 * whether it keeps to the current operation day, which the list's request reads), then the dialog
 * closes and, once it has, the list loads again.
 */
public final class DoButtonListener implements View.OnClickListener {
    public final DateFilterView dialog;

    public DoButtonListener(DateFilterView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DateFilterModel model = dialog.model;
        DateFilterModel.Filter filter = new DateFilterModel.Filter();
        filter.status = model.status;
        filter.type = model.typeFilter.types == null ? null : new ArrayList<>(model.typeFilter.types);
        filter.dates.start = model.getStartDateText();
        filter.dates.end = model.getEndDateText();
        filter.day = model.operDay;
        filter.range = new DateFilterModel.DateRange<>(model.amountFrom, model.amountTo);
        filter.dateOption = model.dateOption;
        // The current operation day box: the dialog shows it from filterByCurrentOperDay, and its
        // listener (HintToggleListener) keeps it as hintEnabled, so the box itself is read and both
        // names take its value.
        boolean currentDayOnly = dialog.autoCheck.isChecked();
        model.filterByCurrentOperDay = currentDayOnly;
        model.hintEnabled = currentDayOnly;
        filter.filterByCurrentOperDay = currentDayOnly;
        model.filter = filter;
        // The dialog is built by FilterDialogClickListener for the operations list it filters.
        FilterController state = ((OperationsListFragment) dialog.parser).operationPresenter.presenter;
        state.filterActive = model.isFiltered();
        state.currentDayOnly = currentDayOnly;
        // The list loads once the sheet has closed: its loading overlay, asked for while the sheet
        // still closes, would wait for it (ShowDialogTask) and come up after the list's answer.
        new DialogDismissBinder(dialog.dialogPlus).setOnDismissListener(closed -> dialog.context.onFilterApplied());
        dialog.dialogPlus.dismiss();
        DialogUtils.hideKeyboard(dialog.context);
    }
}
