package ixrarex.payment;

/**
 * The card capabilities one terminal configuration gives (TerminalConfig4.getCapabilities). Its
 * callers read no member of it: they only pass the configuration's capabilities on.
 */
public interface CardCapabilities {
}
