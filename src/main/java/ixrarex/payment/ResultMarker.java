package ixrarex.payment;

public interface ResultMarker {

    /**
     * The date filter's calendar applied a new period to the filter model.
     */
    void onDateRangeApplied();
}
