/*
 * When a list row is clicked, takes the operation at that position and asks the core for its
 * transaction details by operation day, transaction number and terminal id. A progress dialog is
 * shown while the OperationDetailsLoader waits for the reply.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.transaction.OperationActivity;

public final class GoodsItemClickListener implements OperationsListFragment.OnItemClickListener {

    public final OperationsListFragment host;

    @Override
    public final void onItemClick(View view, int position){
        OperationsListFragment screen = this.host;
        // The position indexes straight into operations, so a position outside the list throws
        // IndexOutOfBoundsException.
        DeviceState device = screen.operations.get(position);
        OperationActivity activity = screen.operationActivity;
        // Both consumers are built on the fragment, and the loader hands the lookup's outcome to
        // them.
        OperationDetailsLoader loader = new OperationDetailsLoader(activity, new ResultConsumer6(screen), new UiResultConsumer(screen));
        // The dialog is shown before the request goes out, so it is already visible when the reply
        // arrives.
        activity.showProgressDialog();
        // The core's transaction details lookup, by the operation's day, number and terminal.
        screen.operationActivity.getSessionApp().coreClient.getPaymentView().showTransactionStep(
                loader,
                device.operationDay,
                device.transactionNumber,
                device.terminalId
        );
    }

    public GoodsItemClickListener(OperationsListFragment host){
        this.host = host;
    }
}
