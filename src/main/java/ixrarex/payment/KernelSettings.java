package ixrarex.payment;

/**
 * The payment kernel's settings (KernelAdapter.settings): the terminal's ids.
 */
public class KernelSettings {
    public final TerminalIds terminal = new TerminalIds();
}
