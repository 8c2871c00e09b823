/*
 * Click handler that dismisses the menu dialog's parent and starts a repeat-last-fiscal report on
 * the print controller. It shows progress while a ReportTask runs with a RefreshTask2 built for
 * the same controller.
 */
package ixrarex.payment;

import android.view.View;

public final class RepeatLastClickListener implements View.OnClickListener {
    public final MenuDialogPresenter presenter;

    @Override
    public final void onClick(View view) {
        // The presenter is used through its BaseDialogPresenter type, and its view must be a
        // DialogView for the dismiss call.
        BaseDialogPresenter basePresenter = presenter;

        ((DialogView) basePresenter.view).dismissParent();

        PrintPresenter controller = basePresenter.scope.model.controller;

        OperationKind2 repeatLastFiscal = OperationKind2.REPEAT_LAST_FISCAL;

        RefreshTask2 findPrinter = new RefreshTask2(controller);

        // operationKind is set before the task is queued, so the running task sees the
        // repeat-last operation.
        controller.operationKind = repeatLastFiscal;

        controller.progress.show();

        ReportTask reportTask = new ReportTask(controller, repeatLastFiscal, findPrinter);
        controller.execute(reportTask);
    }

    public RepeatLastClickListener(MenuDialogPresenter presenter) {
        this.presenter = presenter;
    }
}
