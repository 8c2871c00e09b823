package ixrarex.payment;

/**
 * One session with the Aisino printer, which each printing and SDK call of PrinterFacade runs in.
 */
public interface PrintSession {
}
