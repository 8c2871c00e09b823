package ixrarex.payment;

/**
 * The process-wide state of the reader SDK: how many times it has been set up (once per reader
 * made; see TerminalBase).
 */
public class SdkRegistryState {
    public int initializations;
}
