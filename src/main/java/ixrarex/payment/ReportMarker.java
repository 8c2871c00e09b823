package ixrarex.payment;

/**
 * Empty marker interface; implementers gain no methods from it.
 */
public interface ReportMarker {
}
