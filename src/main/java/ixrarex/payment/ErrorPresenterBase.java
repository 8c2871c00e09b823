/*
 * Base for presenters whose model is OperationOptions: it builds one OperationSession that reports
 * results to the subclass's onResult and reports errors to showError.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public abstract class ErrorPresenterBase extends RefundController2<OperationOptions> {
    public final OperationSession errorView;

    public ErrorPresenterBase(ActivityContext activity, NavigationRouter router,
                              OperationOptions model) {
        super(activity, router, model);
        // The method references bind to this presenter, so each session outcome reaches the
        // subclass's onResult or the shared failure dialog in showError.
        this.errorView = new OperationSession(new FlowProvider(activity), this::onResult, this::showError);
    }

    public abstract void onResult(DeviceState response);

    /**
     * Shows the failure dialog with the given message; dismissing it finishes the activity.
     */
    public final void showError(String message) {
        activity.showCloseDialog(activity.getString(R.string.operation_execution_fail), message, false, this::finishActivity, null);
    }
}
