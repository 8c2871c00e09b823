package ixrarex.payment;

/**
 * A screen that starts an operation: it gives the operation's layout (amount, subject, tax rate,
 * operation type) and clears itself once the operation is on its way.
 */
public interface ScreenView {

    RequestConfig5 getLayout();

    void clearScreen();
}
