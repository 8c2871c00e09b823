package ixrarex.payment;

/**
 * The source of the printer's events that an external callback receiver is made for.
 */
public interface PrinterEventManager {
}
