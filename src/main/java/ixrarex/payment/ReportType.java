package ixrarex.payment;

/**
 * The reports the settings screen asks for. ReportPresenter2 dispatches on the ordinal: keep
 * the order.
 */
public enum ReportType {
    FullReport,
    ShortReport,
    CloseDay,
    ShowIntermediateReport
}
