package ixrarex.payment;

/**
 * Takes PrinterFacade's SDK-level calls (version, init, formats, ticket count, templates, finish).
 */
public interface SdkDelegate {
}
