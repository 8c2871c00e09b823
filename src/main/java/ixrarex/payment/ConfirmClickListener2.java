/*
 * Confirm-button handler for an operation dialog. Once both operationType and detail are chosen,
 * it builds the accounting subjects, routes a refund through RefundDialogFactory with the
 * request's activity, id, payment type, dialog and device state, and closes its own dialog.
 * Otherwise it only updates two hint labels.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Starts the operation when both the operation type and its detail are chosen.
 * Otherwise, it shows the hints for the missing fields.
 */
public final class ConfirmClickListener2 implements View.OnClickListener {
    public final OperationInfo operationInfo;
    public final RefundAction operationRequest;
    public final Dialog dialog;
    public final TextView errorInfo;
    public final TextView errorOpType;

    public ConfirmClickListener2(OperationInfo operationInfo, RefundAction operationRequest, Dialog dialog, TextView errorInfo, TextView errorOpType) {
        this.operationInfo = operationInfo;
        this.operationRequest = operationRequest;
        this.dialog = dialog;
        this.errorInfo = errorInfo;
        this.errorOpType = errorOpType;
    }

    @Override
    public final void onClick(View view) {
        if (operationInfo.operationType != null && operationInfo.detail != null) {
            ActivityContext activity = operationRequest.activity;
            // The mapper result is cast to ProductType3, so a mapping to any other type throws
            // ClassCastException. The subjects are copied into a new ArrayList before routing.
            RefundDialogFactory.routeRefund(
                    activity,
                    operationRequest.requestId,
                    new ArrayList<>(DialogUtils.buildAccountingSubjects(
                            operationRequest.requestId,
                            activity.getSessionApp().notifier.result,
                            operationInfo.detail,
                            (ProductType3) new ExciseTypeMapper().map(operationInfo.operationType),
                            operationRequest.activity)),
                    operationRequest.paymentType,
                    operationRequest.dialog,
                    operationRequest.deviceState
            );
            // Dismissed only after routeRefund returns, so an exception there leaves the dialog
            // open.
            dialog.dismiss();
        } else {
            // errorInfo follows operationType and errorOpType follows detail. A label is hidden
            // again once its value is set, so hints left by an earlier click clear.
            errorInfo.setVisibility(operationInfo.operationType == null ? View.VISIBLE : View.INVISIBLE);
            errorOpType.setVisibility(operationInfo.detail == null ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
