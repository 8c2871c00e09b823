/*
 * When goods are selected, starts the card transaction activity to refund the stored transaction.
 * It passes the amount, the transaction, the selected goods and a transaction factory as extras. A
 * result handler is registered on the host activity before the launch.
 */
package ixrarex.payment;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;

final public class RefundIntentLauncher implements GoodsSelectionCallback {
    public final RefundFlow refundFlow;
    public final DeviceState transaction;

    @Override
    public final void onGoodsSelected(List list) {
        DeviceState deviceState = this.transaction;
        RefundFlow externalAppStarter = this.refundFlow;
        Objects.requireNonNull(externalAppStarter);
        Intent intent = new Intent(externalAppStarter.activity, CardTransactionFlowActivity.class);
        intent.putExtra("Amount", deviceState.amount);
        intent.putExtra("TransactionType", CardOperationType.REFUND);
        intent.putExtra("Transaction", deviceState);
        // The list is put in as Serializable, so its concrete type and all of its elements must be
        // serializable for the intent to be delivered.
        intent.putExtra("GoodsData", (Serializable) list);
        intent.putExtra("TransactionControllerFactory", new TransactionFactory2());
        ActivityContext hostActivity = externalAppStarter.activity;
        ActivityResultHandler2 nfcOperationContainer = new ActivityResultHandler2(externalAppStarter);
        // The handler is added before startActivityForResult so that it is already listening when
        // the result for request code 207 comes back.
        hostActivity.resultListeners.listeners.add(nfcOperationContainer);
        externalAppStarter.activity.startActivityForResult(intent, 207);
    }

    public RefundIntentLauncher(RefundFlow refundFlow, DeviceState deviceState) {
        this.refundFlow = refundFlow;
        this.transaction = deviceState;
    }
}
