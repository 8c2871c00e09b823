/*
 * Loads the next page of operations once the last loaded item is visible. When the pagination
 * config is not initialized, it sets step to the number of loaded items and requests that page. If
 * the list state's flagD is set it runs a local search with the current query; otherwise it calls
 * the regular loader with the presenter's navigator and card.
 */
package ixrarex.payment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.Objects;

// Определение прокрутки списка транзакций и подгрузка следующей страницы
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final OperationsListFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int lastItem = fragment.transactionAdapter.getItemCount() - 1;
        // With an empty adapter, lastItem is -1, so any visible position, including -1 when
        // nothing is visible, passes this check and starts a load.
        if (lastVisible >= lastItem) {
            LimitConfig pagination = fragment.pagination;
            // With 20 items loaded, lastItem is 19, so step becomes 20 and 20 is passed on as
            // nextPage.
            if (!pagination.initialized) {
                // the next page starts after all items loaded so far
                pagination.step = lastItem + 1;
                if (fragment.listState.flagD) {
                    fragment.operationActivity.showProgressDialog();
                    int pageSize = fragment.pagination.getLimit();
                    LimitConfig current = fragment.pagination;
                    if (current.step == null) {
                        current.step = 0;
                    }
                    int nextPage = current.step;
                    // This only checks that the session's app config exists. If it is missing,
                    // NullPointerException is thrown after the progress dialog has already been
                    // shown.
                    Objects.requireNonNull(fragment.operationActivity.getSessionApp().getAppConfig());
                    fragment.searchOperations(pageSize, nextPage,
                                              LocalMode.LOCAL,
                                              fragment.searchView.getQuery().toString());
                } else {
                    int pageSize = fragment.pagination.getLimit();
                    LimitConfig current = fragment.pagination;
                    if (current.step == null) {
                        current.step = 0;
                    }
                    int nextPage = current.step;
                    FilterPresenter presenter = fragment.operationPresenter;
                    fragment.loadOperations(pageSize, nextPage, presenter.navigator, ShowMode.SHOW, presenter.dataStore.card);
                }
            }
        }
    }

    public InfiniteScrollListener(OperationsListFragment operationsListFragment) {
        super();
        this.fragment = operationsListFragment;
    }
}
