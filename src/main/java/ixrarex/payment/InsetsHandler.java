package ixrarex.payment;

/**
 * Decides the top inset a view is given, from the top inset the window reports.
 */
public interface InsetsHandler {
    int adjustTopInset(int top);
}
