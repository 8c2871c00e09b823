/*
 * Applies a loaded batch of items to an operations list fragment: it shows the list, replaces or
 * extends the fragment's operations, and passes them to the adapter.
 */
package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateTask implements Runnable {

    public final OperationsListFragment owner;

    public final List items;

    @Override
    public final void run() {
        OperationsListFragment owner = this.owner;
        List items = this.items;
        // Null or empty input leaves the views and the list unchanged, but flagC is still set
        // below.
        if (items != null && !items.isEmpty()) {
            owner.notFoundHolder.setVisibility(View.INVISIBLE);
            owner.transactionList.setVisibility(View.VISIBLE);
            List<DeviceState> current = owner.operations;
            // Новые элементы дописываются к уже показанным только в режиме дозагрузки
            if (current != null && !current.isEmpty() && owner.listState.flagC) {
                owner.operations.addAll(items);
            } else {
                // A fresh ArrayList keeps later addAll calls from modifying the caller's list.
                owner.operations = new ArrayList<>(items);
            }
            owner.transactionAdapter.setItems(owner.operations);
            owner.pagination.initialized = false;
        }
        // Set after every run, so the next non-empty batch is appended whenever the current list
        // has items.
        owner.listState.flagC = true;
    }

    public ListUpdateTask(OperationsListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }
}
