package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies an operations list result to the result screen. It always dismisses the progress dialog
 * first. A failed result goes to the holder's result consumer. A successful result with no
 * operations clears the adapter and chooses between the not-found view and the list. Every path
 * ends by clearing flagB.
 */
public final class TransactionResultRunnable implements Runnable {
    public final OperationsListFragment.OperationsCallback callback;
    public final Notification2 response;

    public TransactionResultRunnable(OperationsListFragment.OperationsCallback callback, Notification2 response) { this.callback = callback; this.response = response; }

    @Override
    public final void run() {
        callback.resultScreen.operationActivity.dismissProgressDialog();

        // Any result other than SUCCESSFUL is handed to the consumer, and the visibility of the
        // screen views is left as it is.
        if (response.result != AuthResult2.SUCCESSFUL) {
            callback.holder.resultConsumer.accept(response);
        } else {
            List<DeviceState> operations = callback.resultScreen.operations;
            // If a success still has operations loaded, nothing but flagB changes.
            if (operations == null || operations.isEmpty()) {
                if (callback.resultScreen.transactionAdapter != null) {
                    callback.resultScreen.transactionAdapter.setItems(new ArrayList());
                }
                // With no adapter, or an adapter that still reports no items after the clear, the
                // screen shows not-found. Otherwise it shows the list and the email button.
                if (callback.resultScreen.transactionAdapter == null ||
                        callback.resultScreen.transactionAdapter.getItemCount() < 1) {
                    callback.resultScreen.listState.flagC = false;

                    callback.resultScreen.notFoundHolder.setVisibility(View.VISIBLE);
                    callback.resultScreen.transactionList.setVisibility(View.INVISIBLE);
                    callback.resultScreen.sendEmailButton.hide();
                } else {

                    callback.resultScreen.notFoundHolder.setVisibility(View.INVISIBLE);
                    callback.resultScreen.transactionList.setVisibility(View.VISIBLE);
                    callback.resultScreen.sendEmailButton.show();
                }
            }
        }
        // This runs after both branches, so flagB is cleared on failure and on success alike.
        callback.resultScreen.listState.flagB = false;
    }
}
