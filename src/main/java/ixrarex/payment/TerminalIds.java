package ixrarex.payment;

/**
 * The terminal's two ids as the kernel's settings hold them (KernelSettings.terminal); null
 * until they are set.
 */
public class TerminalIds {
    public volatile String primaryId;
    public volatile String secondaryId;

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }
}
