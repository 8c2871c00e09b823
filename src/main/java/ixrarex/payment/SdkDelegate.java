package ixrarex.payment;

/**
 * Takes PrinterFacade's SDK-level calls (version, init, reconciliation reports, templates, the last
 * receipt's repeat, the server request).
 */
public interface SdkDelegate {
}
