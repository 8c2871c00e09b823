/*
 * Holds one TerminalConfig, set once at construction in a public final field.
 */
package ixrarex.payment;

public class ConfigHolder6 {
    public final TerminalConfig config;

    public ConfigHolder6(TerminalConfig terminalConfig) {
        this.config = terminalConfig;
    }
}
