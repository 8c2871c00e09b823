package ixrarex.payment;

/**
 * The fiscal printer driver that reports go to (TerminalConfig3.reportSink); DriverTypeMapper turns
 * it into the FiscalDriverType, constant by constant in this order.
 */
public enum ReportSinkType {
    STUB, NATIVE, ATOL, SHTRIH_M
}
