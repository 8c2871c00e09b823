/*
 * Shows the payment operations list. Pages of operations load from the server into a RecyclerView
 * and are filtered locally as the search text changes. A card returned through an activity result
 * can narrow the list, and failures open error dialogs. Every server load goes through
 * loadOperations, which builds a request from the filter presenter's state and the app config and
 * hands an OperationsCallback to the core client; that callback posts results back onto the UI
 * thread. The listState flags coordinate this: flagA marks a started refresh, flagB is raised when
 * a load is issued, flagC must be set for clearListState to show the list, and flagD decides
 * whether local search takes a new source. setLoading may arrive before onViewCreated, so it is
 * deferred until the views exist.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

public class OperationsListFragment extends BaseFragment implements SearchView.OnQueryTextListener, ProgressScreen,
        FilterScreen, QueryReceiver, ResultMapper4<DeviceState, Object>,
        ResponseLookup, ActivityResultListener, MainPage {

    public OperationActivity operationActivity;
    public DebouncedSearchController listPresenter;
    public FilterPresenter operationPresenter;
    public OperationsAdapter transactionAdapter;

    public RecyclerView transactionList;
    public ImageView cardFilterButton;
    public RelativeLayout transactionListHolder;
    public RelativeLayout noTransactionsHolder;
    public RelativeLayout notFoundHolder;
    public SearchView searchView;
    public ImageButton scanBarcodeButton;

    /**
     * Source list for local search; clearOperationList swaps in a new empty list instead of
     * clearing this one in place.
     */
    public List<DeviceState> operations = new ArrayList<>();
    /**
     * Flags shared by loading, refreshing and local search; created in onCreateView, so it is null
     * until the view is inflated.
     */
    public FlagSet listState;

    public static final int INITIAL_PAGE = 0;
    /**
     * Page size read from the app config in onViewCreated; it is the count for the first page of
     * each refresh, text search and local search.
     */
    public int pageSize;

    /**
     * viewCreatedFlag turns true once onViewCreated has wired the views; until then setLoading
     * only raises pendingLoadFlag.
     */
    public boolean viewCreatedFlag = false;
    public boolean pendingLoadFlag = false;

    /**
     * Paging limits, reset to pageSize both ways on each refresh; its limit is the count requested
     * after a card is read.
     */
    public LimitConfig pagination;

    public FloatingActionButton sendEmailButton;

    @Override
    public DisplayModel getDisplayModel() {
        return DisplayModel.OPERATIONS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_operations, container, false);
        transactionListHolder = rootView.findViewById(R.id.transaction_list_holder);
        noTransactionsHolder = rootView.findViewById(R.id.no_transactions_holder);
        transactionList = rootView.findViewById(R.id.transaction_list);
        searchView = rootView.findViewById(R.id.search);
        notFoundHolder = rootView.findViewById(R.id.not_found);
        scanBarcodeButton = rootView.findViewById(R.id.scan_barcode_button);
        listState = new FlagSet();
        sendEmailButton = rootView.findViewById(R.id.send_email_button);
        sendEmailButton.setOnClickListener(new SendEmailClickListener(this));
        // The card filter buttons are looked up, shown and wired only when the app config enables
        // card search; otherwise cardFilterButton stays null.
        if (getHostActivity().getSessionApp().getAppConfig().cardSearchFilterEnabled) {
            cardFilterButton = rootView.findViewById(R.id.card_search_filter_button);
            ImageView clearCardSearchFilterButton = rootView.findViewById(R.id.clear_card_search_filter_button);
            cardFilterButton.setVisibility(View.VISIBLE);
            clearCardSearchFilterButton.setVisibility(View.VISIBLE);
            cardFilterButton.setOnClickListener(new CardFilterClickListener(this));
            clearCardSearchFilterButton.setOnClickListener(new ClearCardFilterClickListener(this));
        }
        searchView.setOnClickListener(SearchClickListener.INSTANCE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host activity must be an OperationActivity, or this cast throws.
        operationActivity = (OperationActivity) getHostActivity();
        operationPresenter = new FilterPresenter(operationActivity, this);
        transactionList.setLayoutManager(new LinearLayoutManager(operationActivity));
        // listPresenter is a SubjectAdapter, and searchOperations casts it back to that class.
        listPresenter = new SubjectAdapter(operationActivity, this);
        transactionAdapter = new OperationsAdapter(operationActivity, operations, this);
        pageSize = operationActivity.getSessionApp()
                .getAppConfig()
                .pageSize;
        pagination = new LimitConfig(pageSize, pageSize);
        transactionList.setAdapter(transactionAdapter);
        // Row taps reach GoodsItemClickListener through the touch listener, and scroll events go
        // to InfiniteScrollListener, which holds this fragment.
        transactionList.addOnItemTouchListener(new UsersListFragment.UserItemTouchListener(operationActivity, transactionList,
                new GoodsItemClickListener(this)));
        transactionList.addOnScrollListener(new InfiniteScrollListener(this));
        // The barcode scan button gets its listener but stays hidden.
        scanBarcodeButton.setVisibility(View.GONE);
        scanBarcodeButton.setOnClickListener(new ScanButtonClickListener(this));
        searchView.setOnQueryTextListener(this);
        transactionListHolder.setVisibility(View.VISIBLE);
        noTransactionsHolder.setVisibility(View.INVISIBLE);
        // A load requested before the view existed is run now
        if (!viewCreatedFlag && pendingLoadFlag) {
            // viewCreatedFlag is set before the call so setLoading runs the load instead of
            // raising pendingLoadFlag again; setLoading does not read its argument.
            viewCreatedFlag = true;
            setLoading(false);
        }
        // From here on, setLoading loads at once, so the pending request is cleared.
        viewCreatedFlag = true;
        pendingLoadFlag = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing flagA lets the next refreshOperations start a fresh load when the fragment
        // returns.
        listState.flagA = false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting does nothing here; searching happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text leaves local search: flagA is cleared so refreshOperations can reload the
        // first page from the server, for example once the last character is deleted.
        if (newText != null && newText.isEmpty()) {
            listState.flagA = false;
            refreshOperations();
            return true;
        }

        // Any other text is lowercased and filters the loaded operations locally, from offset 0
        // with one page as the limit.
        String query = newText.toLowerCase();
        int limit = pageSize;
        int offset = 0;
        searchOperations(limit, offset, LocalMode.LOCAL, query);
        return true;
    }

    public final void searchOperations(int limit, int offset, LocalMode searchMode, String query) {
        // An offset above zero is a later page of the same search; offset 0 is a fresh search,
        // which is all onQueryTextChange sends.
        boolean targetLoadingState = (offset > 0);

        switch (searchMode) {
            case LOCAL:
                // replaceSource is computed from flagD before the fresh-search branch sets it. So
                // the first local search after a server load, which clears flagD, swaps the
                // adapter's source for the current operations, and later searches keep filtering
                // that source.
                FixedMode.Config2 config = new FixedMode.Config2(limit, offset, null, !listState.flagD);
                FixedMode retryPolicy = new FixedMode(config);
                pagination.initialized = true;
                SubjectAdapter adapter = (SubjectAdapter) listPresenter;
                // For a later page, the search is scheduled on operations unless the adapter's
                // flag is already up, and the not-found state is then refreshed.
                if (targetLoadingState) {
                    if (!adapter.flags.flag) {
                        adapter.scheduleSearch(query, operations, retryPolicy);
                    }
                    ((OperationsListFragment) adapter.listener).clearListState(null);
                } else {
                    listState.flagD = true;
                    // Clearing flagC makes clearListState show the not-found view if nothing
                    // matches.
                    listState.flagC = false;
                    if (retryPolicy.replaceSource) {
                        adapter.items = operations;
                    }
                    adapter.scheduleSearch(query, adapter.items, retryPolicy);
                    // Filter the current source list by the query
                    List<DeviceState> source = adapter.items;
                    List<DeviceState> found;
                    if (source != null) {
                        // Matches are computed at once from the adapter's source; a null source
                        // gives no matches.
                        found = new FilterByName(adapter, query).applyFilter(source);
                    } else {
                        found = new ArrayList<>();
                    }
                    FlagHolder2 task = adapter.flags;
                    if (task != null) {
                        task.flag = false;
                    }
                    // With no match, clearListState shows the not-found holder, since flagC was
                    // just cleared, unless a server load is running.
                    if (found.isEmpty()) {
                        ((OperationsListFragment) adapter.listener).clearListState(null);
                    } else {
                        OperationsListFragment fragment = (OperationsListFragment) adapter.listener;
                        // While flagB is set a server load is under way, and this local result is
                        // dropped; otherwise the progress dialog closes and the matches go to the
                        // list on the UI thread.
                        if (!fragment.listState.flagB) {
                            fragment.operationActivity.dismissProgressDialog();
                            fragment.operationActivity.runOnUiThread(new ListUpdateTask(fragment, found));
                        }
                    }
                }

                break;

            default:
                // Only LOCAL mode is handled; any other mode throws.
                throw new IllegalArgumentException("Unsupported search type");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log2.logFormat("OnActivityResult id: %s, code: %s", requestCode, resultCode);
        Log2.logLazy(new IntentLogger(data));
        switch (requestCode) {
            // Request code 3: an OK result carries the card in the PanKey and ExpDateKey extras
            // and replaces every other filter with a card filter.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The filter icon is cleared and the filters and period are reset, so only the
                    // card and the account type go into the new FilterData.
                    operationPresenter.setFilterIconApplied(false);
                    QueryScope account = operationActivity.getSessionApp().getAppConfig().accountType;
                    String pan = data.getStringExtra("PanKey");
                    String expDate = data.getStringExtra("ExpDateKey");
                    data.getStringExtra("CardHolderNameKey");
                    operationPresenter.presenter.resetFilters();
                    operationPresenter.presenter.resetPeriod();
                    CardData card = new CardData();
                    card.rawPan = pan;
                    card.expiryDate = expDate;
                    FilterData.Builder builder1 = new FilterData.Builder();
                    builder1.card = card;
                    builder1.account = account;
                    FilterData cardSearchFilter = new FilterData(builder1);
                    // The same filter becomes the presenter's navigator, which refreshOperations
                    // reloads with, and is also stored in its data store together with the card.
                    operationPresenter.navigator = cardSearchFilter;
                    operationPresenter.dataStore.filter = cardSearchFilter;
                    operationPresenter.dataStore.card = cardSearchFilter.card;
                    operationPresenter.filterApplied = true;
                    setFilterHighlight(true);
                    clearOperationList();
                    // The pagination limit, though named offset, is the count to load, and the
                    // skip is 0; with a limit of 20, the first 20 operations for the card are
                    // requested.
                    int offset = pagination.getLimit();
                    loadOperations(offset, 0, operationPresenter.navigator, ShowMode.SHOW,
                            operationPresenter.dataStore.card);
                } else {
                    // Any other result shows the not-found state, with the list and the email
                    // button hidden.
                    notFoundHolder.setVisibility(View.VISIBLE);
                    transactionList.setVisibility(View.INVISIBLE);
                    sendEmailButton.hide();
                }
                break;
        }
    }

    @Override
    public AmountHolder lookup(Integer paymentId) {
        // Returns the notifier's stored result for the payment id, with a new DefaultAmountHolder
        // as the default.
        return RxPlugins.valueOrDefault(operationActivity.getSessionApp().notifier.findResult(paymentId),
                new DefaultAmountHolder());
    }

    @Override
    public void setLoading(boolean hidden) {
        // Before onViewCreated the request is only remembered, and onViewCreated replays it; the
        // argument is not read.
        if (!viewCreatedFlag) {
            pendingLoadFlag = true;
        } else {
            // When the operation fragment container is not visible, the activity's soft input
            // mode, title, toolbar and menu are restored for this list.
            if (getHostActivity().findViewById(R.id.operation_fragment_container).getVisibility() != View.VISIBLE) {
                operationActivity.getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                operationActivity.showTitle(operationActivity.getString(R.string.operations));
                operationActivity.restoreToolbar();
                operationActivity.restoreMenu();
            }
            refreshOperations();
            // The query is reset to empty without submitting it.
            searchView.setQuery("", false);
        }
    }

    @Override
    public void searchFor(String queryText) {
        // A null query is ignored. Otherwise a server-side search starts from the first page, with
        // the query and the account type as the filter and no card. flagA is set, so
        // refreshOperations starts no load until it is cleared.
        if (queryText != null) {
            listState.flagA = true;
            clearOperationList();
            pagination.initialized = true;
            FilterData.Builder builder = new FilterData.Builder();
            builder.query = queryText;
            builder.account = operationActivity.getSessionApp().getAppConfig().accountType;
            FilterData filterData = new FilterData(builder);
            int size = pageSize;
            int paymentsToSkip = 0;
            loadOperations(size, paymentsToSkip, filterData, ShowMode.SHOW, null);
            // The text is placed in the search view without submitting it.
            searchView.setQuery(queryText, false);
        }
    }

    public void loadOperations(final int paymentsToLoad,
                               int paymentsToSkip,
                               FilterData filterData,
                               ShowMode metadataFlag,
                               CardData requestMetadata) {
        // flagB marks the load as issued: refreshOperations and clearListState hold off while it
        // is set, and local search drops its results. flagC and flagD are cleared, so the next
        // fresh local search replaces its source.
        pagination.initialized = true;
        listState.flagC = false;
        listState.flagD = false;
        listState.flagB = true;

        operationActivity.showProgressDialog();
        // Errors from the request reach showErrorDialog through the ErrorPresenter; other results
        // come back through the OperationsCallback methods.
        OperationsCallback listener = new OperationsCallback(new ErrorPresenter(operationActivity, this::showErrorDialog));

        PaymentView4 controller = operationActivity.getSessionApp().coreClient.getPaymentView();
        RequestConfig6 request = buildRequest(paymentsToLoad, paymentsToSkip, filterData, metadataFlag, requestMetadata);
        controller.showDetails(listener, request);
    }

    /**
     * Builds a bottom-aligned, non-cancelable error dialog for a failed load and shows it through
     * runOnUiThread, so it can be called from the request callback's thread.
     */
    public void showErrorDialog(Notification2 reason) {
        DialogPlusBuilder builder = new DialogPlusBuilder(getHostActivity());
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        builder.isCancelable = false;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        Button acceptButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
        TextView title = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView description = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        Button reverseButton = (Button) dialog.findViewById(R.id.revertButton);

        // For the message, a network connection error gets the fixed network text; otherwise the
        // reason's own message is used, and with neither the generic unknown-error text.
        if (reason.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            description.setText(getHostActivity().getString(R.string.error_network_connection));
        } else if (reason.message != null) {
            description.setText(reason.message);
        } else {
            description.setText(R.string.unknown_error_description);
        }
        title.setText(R.string.show_transactions_fragment_receiving_data_error);

        acceptButton.setText(R.string.continue_button_text);
        reverseButton.setText(R.string.show_transactions_fragment_close_capital_letters);
        // An unknown session hides the accept button and leaves only the close button; INVISIBLE
        // keeps its space in the layout.
        if (reason.errorCode == ResponseCode.UNKNOWN_SESSION) {
            acceptButton.setVisibility(View.INVISIBLE);
        }
        // Both buttons dismiss with the same reason, and the close button goes through a
        // ClickWrapper.
        acceptButton.setOnClickListener(new DismissDialogClickListener(reason, dialog));
        reverseButton.setOnClickListener(new ClickWrapper(new DismissDialogClickListener(reason, dialog)));

        DialogUtils.setupHelpButton(dialog, this.operationActivity);

        operationActivity.runOnUiThread(new ShowDialogTask(operationActivity, dialog));
    }

    /**
     * Handles the results of an operation list request.
     */
    public class OperationsCallback extends ErrorPresenterCallback {
        /**
         * The same ErrorPresenter that was passed to the superclass; progress and unknown-error
         * updates run on its activity's UI thread.
         */
        public final ErrorPresenter holder;
        public final OperationsListFragment resultScreen = OperationsListFragment.this;

        public OperationsCallback(ErrorPresenter presenter) {
            super(presenter);
            this.holder = presenter;
        }

        @Override
        public void onOperationsLoaded(List response) {
            // Each loaded page is appended on the UI thread.
            operationActivity.runOnUiThread(new AppendItemsRunnable(this, response));
        }

        @Override
        public void onNotAuthorized() {
            Log2.logMessage("ShowTransactions notAuthorized");
            // A not-authorized answer ends the external session instead of opening a dialog.
            SessionHelper.finishExternalSession();
        }

        @Override
        public void onError(final Notification2 reason) {
            ExternalErrorChecker checker = new ExternalErrorChecker(operationActivity);
            // Errors that the ExternalErrorChecker handles stop here; the rest go to
            // TransactionResultRunnable on the UI thread.
            if (checker.check(reason)) {
                return;
            }

            operationActivity.runOnUiThread(new TransactionResultRunnable(this, reason));
        }

        @Override
        public void onProgress(int percent) {
            holder.activity.runOnUiThread(new ProgressRunnable(holder, percent));
        }

        @Override
        public void onUnknownError() {
            holder.activity.runOnUiThread(new UnknownErrorRunnable(holder));
        }
    }

    public final RequestConfig6 buildRequest(int paymentsToLoad,
                                int paymentsToSkip,
                                FilterData filterData,
                                ShowMode metadataFlag,
                                CardData requestMetadata) {
        // filterData goes into the builder's retryPolicy field, and the card into its card field.
        RequestConfig6.Builder builder = new RequestConfig6.Builder(paymentsToLoad, paymentsToSkip, metadataFlag);
        builder.retryPolicy = filterData;
        builder.card = requestMetadata;
        DayType typeFlag;
        FilterController state = operationPresenter.presenter;
        // The period comes from the filter presenter. With no active filter, the app config's list
        // period is converted; an active filter that is not current-day-only asks for ALL;
        // current-day-only converts CURRENT_OPERATION_DAY.
        if (!state.filterActive) {
            typeFlag = (DayType) new PeriodConverter().convert(operationActivity.getSessionApp().getAppConfig().listFilter);
        } else if (!state.currentDayOnly) {
            typeFlag = DayType.ALL;
        } else {
            typeFlag = (DayType) new PeriodConverter().convert(ReportPeriod.CURRENT_OPERATION_DAY);
        }
        builder.filter = typeFlag;
        return new RequestConfig6(builder);
    }

    public final void refreshOperations() {
        // A load starts only when no refresh is marked (flagA) and no load is issued (flagB).
        // flagA is then set, the list cleared and pagination reset, and the first pageSize
        // operations load with the presenter's navigator filter and card.
        if (!listState.flagA && !listState.flagB) {
            listState.flagA = true;
            clearOperationList();
            pagination = new LimitConfig(pageSize, pageSize);
            loadOperations(pageSize, 0, operationPresenter.navigator, ShowMode.SHOW, operationPresenter.dataStore.card);
        }
        // Whether or not a load started, the toolbar's center filter menu replaces the title when
        // the app config enables it.
        if (operationActivity.getSessionApp().getAppConfig().toolbarFilterEnabled) {
            BaseToolbarActivity toolbarProxy = operationActivity;
            FilterDialogClickListener clickListener = new FilterDialogClickListener(this);
            toolbarProxy.clearCenterMenu();
            toolbarProxy.titleView.setVisibility(View.GONE);
            ToolbarState toolbarState = toolbarProxy.toolbarState;
            toolbarState.titleVisible = false;
            toolbarState.title = null;
            toolbarProxy.centerMenu.setVisibility(View.VISIBLE);
            toolbarProxy.toolbarState.centerMenuVisible = true;
            toolbarProxy.showFilterMenu();
            toolbarProxy.centerMenu.findViewById(R.id.action_filter).setOnClickListener(clickListener);
            // The click listener is also kept in the toolbar state's filterData.
            toolbarProxy.toolbarState.filterData = clickListener;
            FilterController state = operationPresenter.presenter;
            // The filter icon shows whether the presenter's filter is active.
            operationPresenter.setFilterIconApplied(state.filterActive);
        }
    }

    public final void setFilterHighlight(boolean enabled) {
        // Enabled gives the card filter button a border background; disabled makes it transparent.
        if (enabled) {
            cardFilterButton.setBackground(operationActivity.getResources()
                    .getDrawable(R.drawable.card_search_filter_button_border));
        } else {
            cardFilterButton.setBackground(operationActivity.getResources()
                    .getDrawable(android.R.color.transparent));
        }
    }

    public final void clearOperationList() {
        // The field gets a new list rather than being cleared in place, and ClearListRunnable is
        // posted to the UI thread.
        operations = new ArrayList<>();
        operationActivity.runOnUiThread(new ClearListRunnable(this));
    }

    public void clearListState(Object ignoredFlag) {
        // Nothing changes while flagB marks a load.
        if (listState.flagB) {
            return;
        }

        operationActivity.dismissProgressDialog();
        // Not-found shows when there is no adapter, the adapter has no items, or flagC is unset;
        // for example, after a local search with no match flagC is false, so not-found shows even
        // if the adapter still has rows.
        if (transactionAdapter == null || transactionAdapter.getItemCount() < 1 || !listState.flagC) {
            notFoundHolder.setVisibility(View.VISIBLE);
            transactionList.setVisibility(View.INVISIBLE);
            sendEmailButton.hide();
        } else {
            notFoundHolder.setVisibility(View.INVISIBLE);
            transactionList.setVisibility(View.VISIBLE);
            sendEmailButton.show();
        }
    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Callback for a click on the list row at the given position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
