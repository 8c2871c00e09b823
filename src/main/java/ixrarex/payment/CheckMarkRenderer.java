package ixrarex.payment;

public class CheckMarkRenderer implements PaymentAnimation {

    public boolean initialized;

    @Override
    public void start(final Action2 action2) {
        // Nothing here sets initialized, so it must be set before start is called. action2 must
        // be a ShowDialogAction.
        if (!initialized) {
            throw new IllegalStateException("The CheckMarkView must be initialized before using");
        }
        ((ShowDialogAction) action2).perform();
    }
}
