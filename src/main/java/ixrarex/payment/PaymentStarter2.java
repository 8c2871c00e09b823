/*
 * Launches the card payment flow from the external application activity. The intent carries the
 * amount, the PAYMENT type, an optional goods list and a TransactionFactory2. An
 * ActivityResultHandler bound to this action joins the activity's result listeners, and the
 * activity is started for result with request code 207.
 */
package ixrarex.payment;

import android.content.Intent;

import java.util.ArrayList;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class PaymentStarter2 extends TaskAction {
    public final OperationData payment;
    public final ExternalApplicationActivity activity;
    public final ActionCallback callback;

    public PaymentStarter2(OperationData payment, ExternalApplicationActivity activity, ActionCallback callback) {
        this.payment = payment;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, CardTransactionFlowActivity.class);
        intent.putExtra("Amount", payment.getAmountData().getAmount());
        intent.putExtra("TransactionType", CardOperationType.PAYMENT);
        ArrayList goods;
        // Goods are null when the payment has no goods object or that object has no items.
        // Otherwise each item goes through a PaymentDataMapper bound to the payment's amount data
        // and is collected into a new ArrayList.
        if (payment.getGoods() == null) {
            goods = null;
        } else {
            PaymentDataMapper itemMapper = new PaymentDataMapper(payment.getAmountData());
            ListMapper listMapper = new ListMapper(itemMapper, ArrayList::new);
            goods = payment.getGoods().getItems() == null ? null
                    : (ArrayList) listMapper.map(payment.getGoods().getItems());
        }
        intent.putExtra("GoodsData", goods);
        intent.putExtra("TransactionControllerFactory", new TransactionFactory2());
        ActivityContext host = activity;
        ActivityResultHandler handler = new ActivityResultHandler(this);
        // The handler is added before the launch, so it is already listening when the result comes
        // back.
        host.resultListeners.listeners.add(handler);
        // Request code 207 marks this launch in the result that returns to the activity.
        activity.startActivityForResult(intent, 207);
    }
}
