/*
 * Once goods have been selected, starts the card transaction flow activity for a CANCEL operation.
 * The amount, the transaction, the selected goods and a controller factory go in as intent extras.
 * Before launching, it registers a result handler on the owning action's activity so the result
 * for request code 207 is handled there.
 */
package ixrarex.payment;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;

public final class CardTransactionStarter implements GoodsSelectionCallback {
    public final ExternalAppCardReadAction owner;
    public final DeviceState transaction;

    @Override
    public final void onGoodsSelected(List list) {
        DeviceState transaction = this.transaction;
        ExternalAppCardReadAction outer = this.owner;
        // Fails fast with a NullPointerException before any intent is built if no owner was given.
        Objects.requireNonNull(outer);
        Intent intent = new Intent(outer.activity, CardTransactionFlowActivity.class);
        intent.putExtra("Amount", transaction.amount);
        intent.putExtra("TransactionType", CardOperationType.CANCEL);
        intent.putExtra("Transaction", transaction);
        // The cast throws ClassCastException unless the List implementation is Serializable.
        intent.putExtra("GoodsData", (Serializable) list);
        intent.putExtra("TransactionControllerFactory", new TransactionFactory2());
        ActivityContext activity = outer.activity;
        ActivityResultHandler4 handler = new ActivityResultHandler4(outer);
        // The handler is added before startActivityForResult, so it is already registered when the
        // result arrives.
        activity.resultListeners.listeners.add(handler);
        outer.activity.startActivityForResult(intent, 207);
    }

    public CardTransactionStarter(ExternalAppCardReadAction transactionType, DeviceState callback) {
        this.owner = transactionType;
        this.transaction = callback;
    }
}
