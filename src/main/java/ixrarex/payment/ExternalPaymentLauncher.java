/*
 * Starts the cash payment screen for an external application's request. It copies the amount, the
 * mapped goods list, the PAYMENT type and an OnlineTransactionFactory into the intent. It then
 * registers a result handler on the activity and launches the screen for a result.
 */
package ixrarex.payment;

import android.content.Intent;

import java.util.ArrayList;

import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalPaymentLauncher extends TaskAction {
    public final OperationData request;
    public final ExternalApplicationActivity activity;
    public final ActionCallback navigator;

    public ExternalPaymentLauncher(OperationData request, ExternalApplicationActivity activity, ActionCallback navigator) {
        this.request = request;
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, CashPaymentActivity.class);
        intent.putExtra("Amount", request.getAmountData().getAmount());
        // Goods stay null when the request has none, so the GoodsData extra is then put as null.
        ArrayList goods = null;

        if (request.getGoods() != null) {
            // Each item goes through PaymentDataMapper with the request's amount data, with
            // OptionalMapper at both the item and list level, and the results collect into a new
            // ArrayList.
            goods = (ArrayList) new OptionalMapper(
                    new ListMapper(
                            new OptionalMapper(new PaymentDataMapper(request.getAmountData())), ArrayList::new)
            ).map(request.getGoods().getItems());
        }
        intent.putExtra("GoodsData", goods);
        intent.putExtra("TransactionType", CardOperationType.PAYMENT);
        intent.putExtra("TransactionControllerFactory", new OnlineTransactionFactory());

        // The handler is added before the launch, so it is registered before the result for
        // request code 207 can come back.
        activity.resultListeners.listeners.add(new ActivityResultHandler3(this));
        activity.startActivityForResult(intent, 207);
    }
}
