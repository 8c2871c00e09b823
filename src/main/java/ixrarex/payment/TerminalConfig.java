/*
 * Contract with a single boolean query, isAvailable, for implementers to answer.
 */
package ixrarex.payment;

public interface TerminalConfig {
    boolean isAvailable();
}
