package ixrarex.payment;

/**
 * What the printing dialog shows a receipt print with: the screen it opens on, the print it runs
 * when the user taps execute, and whether it offers a close button.
 */
public final class PrintSuccessData {
    public final ActivityContext host;
    public final Runnable action;
    public final boolean closeButtonVisible;

    public PrintSuccessData(ActivityContext host, Runnable action, boolean closeButtonVisible) {
        this.host = host;
        this.action = action;
        this.closeButtonVisible = closeButtonVisible;
    }
}
