package ixrarex.payment;

/**
 * The fiscal printer driver that receipts and reports are registered with; DriverTypeMapper gives
 * it from the configured ReportSinkType. AppContext.setDeviceType reads the ordinal: ATOL is the
 * external printer (FiscalPrinterWrapper, the library of the ATOL printer series).
 */
public enum FiscalDriverType {
    STUB, NATIVE, SHTRIH_M, ATOL
}
