package ixrarex.payment;

/**
 * The fiscal printer driver that receipts and reports are registered with; DriverTypeMapper gives
 * it from the configured ReportSinkType.
 */
public enum FiscalDriverType {
    STUB, NATIVE, ATOL, SHTRIH_M
}
