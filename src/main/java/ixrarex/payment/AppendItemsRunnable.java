package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AppendItemsRunnable implements Runnable {

    public final OperationsListFragment.OperationsCallback owner;
    public final List newItems;

    @Override
    public final void run() {
        final OperationsListFragment.OperationsCallback this0 = this.owner;
        final List items = this.newItems;
        final OperationsListFragment this1 = this0.resultScreen;
        this1.operationActivity.dismissProgressDialog();
        // A null or empty page leaves the list, the visibility and the paging flag untouched. Only
        // the loading flag is cleared.
        if (items != null && !items.isEmpty()) {
            this1.notFoundHolder.setVisibility(View.INVISIBLE);
            this1.transactionList.setVisibility(View.VISIBLE);
            this1.sendEmailButton.show();
            if (this1.operations == null || this1.operations.isEmpty()) {
                // The first page is copied into a new list, so later addAll calls never change the
                // caller's list.
                this1.operations = new ArrayList(items);
            } else {
                this1.operations.addAll(items);
            }
            this1.transactionAdapter.setItems(this1.operations);
            // A page shorter than the page size means there is nothing more to load
            if (items.size() < this1.pagination.getLimit()) {
                this1.pagination.initialized = true;
            } else {
                this1.pagination.initialized = false;
            }
        }
        // Runs on every path, so an empty result does not leave loading stuck on.
        this1.listState.flagB = false;
    }

    public AppendItemsRunnable(final OperationsListFragment.OperationsCallback owner, final List newItems) {
        this.owner = owner;
        this.newItems = newItems;
    }
}
