package ixrarex.payment;

import android.view.View;

/**
 * Drops the card filter and loads the unfiltered operations again.
 */
public final class ClearCardFilterClickListener implements View.OnClickListener {
    public final OperationsListFragment fragment;

    public ClearCardFilterClickListener(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FilterPresenter presenter = fragment.operationPresenter;
        presenter.presenter.resetFilters();
        presenter.navigator = null;
        presenter.dataStore.filter = null;
        presenter.dataStore.card = null;
        presenter.filterApplied = false;
        // flagA is cleared so that the refresh is not skipped.
        fragment.listState.flagA = false;
        fragment.refreshOperations();
    }
}
