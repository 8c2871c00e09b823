/*
 * Immutable holder of a single TerminalSettings reference given at construction.
 */
package ixrarex.payment;

public class RuleSet {
    public final TerminalSettings settings;
    public RuleSet(TerminalSettings settings) {
        this.settings = settings;
    }
}
