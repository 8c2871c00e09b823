package ixrarex.payment;

/**
 * Presenter for activation. It also takes lifecycle and result events through its two parent
 * interfaces.
 */
public interface ActivationPresenter extends Lifecycle2, ResultListener6
{
    void start();
    void stop();
    void activate();
    void cancel();
    void submitEmail(final String email);
    void retry();
    void skip();
}
