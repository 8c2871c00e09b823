/*
 * Checked exception that wraps the cause of a print failure.
 */
package ixrarex.payment;

public class PrintFailureException extends Exception {
	public PrintFailureException(Throwable cause) {
		super(cause);
	}
}
