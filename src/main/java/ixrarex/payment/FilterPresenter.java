package ixrarex.payment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

public class FilterPresenter {

    public final ActivityContext host;

    public final FilterDataStore dataStore;

    public final FilterController presenter;

    public FilterData navigator;

    public boolean filterApplied;

    /**
     * The filter dialog's values, kept between openings of the dialog.
     */
    public final DateFilterModel readerInput;

    public FilterPresenter(ActivityContext host, FilterScreen brandProvider) {
        this.host = host;
        dataStore = new FilterDataStore();
        // The filter is kept in this presenter's data store, the list screen is the source of the
        // operations it filters, and results are delivered on the main thread.
        presenter = new FilterController(
                dataStore,
                brandProvider,
                brandProvider,
                SchedulerHolder.MAIN_SCHEDULER);
        // Captured once. Reassigning the controller's filterData later does not update this field.
        navigator = presenter.filterData;
        readerInput = new DateFilterModel(brandProvider, new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()));
    }

    /**
     * host must be an OperationActivity, or the cast throws ClassCastException.
     */
    public void setFilterIconApplied(boolean isApplied) {
        ((OperationActivity) host)
                .setCenterIcon(isApplied ? R.drawable.toolbar_icon_filter_applied : R.drawable.toolbar_icon_filter_not_applied);
    }

}
