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
    /** The activation screen's views are bound and it can be filled. */
    void onViewReady();
    void selectLoginMethod(LoginMethod method);
    void submitLogin(String login);
    void showEmptyLoginError();
    void showInvalidLoginError();
}
