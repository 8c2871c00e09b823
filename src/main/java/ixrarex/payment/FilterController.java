package ixrarex.payment;

/**
 * State of the operations list filter: the filter in force, whether one is set at all and whether
 * it keeps to the current operation day. Resetting tells the screen to drop its filter highlight.
 */
public class FilterController {
    public final Object storage;
    public final Object source;
    public final FilterScreen screen;
    public final Scheduler scheduler;

    public FilterData filterData;
    public boolean filterActive;
    public boolean currentDayOnly;

    public FilterController(Object storage, Object source, FilterScreen screen, Scheduler scheduler) {
        this.storage = storage;
        this.source = source;
        this.screen = screen;
        this.scheduler = scheduler;
    }

    public void resetFilters() {
        filterData = null;
        filterActive = false;
        screen.setFilterHighlight(false);
    }

    public void resetPeriod() {
        currentDayOnly = false;
    }
}
