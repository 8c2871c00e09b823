package ixrarex.payment;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

public class FilterPresenter {

    public final ActivityContext host;

    public final FilterDataStore dataStore;

    public final FilterController presenter;

    public FilterData navigator;

    public boolean filterApplied;

    public FilterPresenter(ActivityContext host, FilterScreen brandProvider) {
        this.host = host;
        dataStore = new FilterDataStore();
        // Storage, source and scheduler all come from the session app's services.
        presenter = new FilterController(
                host.getSessionApp().getServices().filterStorage,
                host.getSessionApp().getServices().operationSource,
                brandProvider,
                host.getSessionApp().getServices().getScheduler());
        // Captured once. Reassigning the controller's filterData later does not update this field.
        navigator = presenter.filterData;
    }

    /**
     * host must be an OperationActivity, or the cast throws ClassCastException.
     */
    public void setFilterIconApplied(boolean isApplied) {
        ((OperationActivity) host)
                .setToolbarIcon(isApplied ? R.drawable.toolbar_icon_filter_applied : R.drawable.toolbar_icon_filter_not_applied);
    }

}
