package ixrarex.payment;

/**
 * Base of the rows a report response lists, read from its JSON.
 */
public abstract class ReportRecord {
}
