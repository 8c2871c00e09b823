package ixrarex.payment;

import java.util.ArrayList;

/**
 * Empties the operations list on screen: the adapter gets a new empty list.
 */
public final class ClearListRunnable implements Runnable {
    public final OperationsListFragment fragment;

    public ClearListRunnable(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.transactionAdapter != null) {
            fragment.transactionAdapter.setItems(new ArrayList<DeviceState>());
        }
    }
}
