package ixrarex.payment;

import java.util.ArrayList;

/**
 * Starts the M-Visa QR operation for the screen: the amount, the goods and, for a workflow
 * payment, the workflow's state go into the request; the QR image goes back to the view.
 */
public class MVisaPaymentPresenter implements PrintMarker {
    public final Marker8 view;
    public final boolean needConfirmOperation;
    public final OperationScreen operation;

    public MVisaPaymentPresenter(Marker8 view, ActivityContext activity, long amount, boolean needConfirmOperation,
                                 ArrayList<TransactionRequest3> goodsData, BaseTransactionPresenter.ScreenMode paymentType,
                                 boolean workflowPayment) {
        this.view = view;
        this.needConfirmOperation = needConfirmOperation;
        ActivationRequest.Builder builder = new ActivationRequest.Builder(amount);
        if (workflowPayment) {
            builder.source = activity.getSessionApp().settings.workflowState;
        }
        builder.items = goodsData;
        this.operation = new OperationScreen(paymentType, activity, activity.getSessionApp().coreClient,
                new ActivationRequest(builder), new BitmapCallback(view));
    }
}
