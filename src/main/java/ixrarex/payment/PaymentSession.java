package ixrarex.payment;

import app.ixrarex.payment.SplashPresenter;

/**
 * The splash screen's presenter: holds its collaborators. Each session gets its own buffer, and
 * started stays false until the screen first starts.
 */
public class PaymentSession implements SplashPresenter {
    public final ExternalErrorChecker errorChecker;
    public final TagInterface view;
    public final LifecycleCallbacks permissionRequester;
    public final AppBase app;
    public final CompositeDisposable buffer = new CompositeDisposable();
    public boolean started;
    /** The app's parts the session's tasks reach (ExternalAppStarter2 takes the context here). */
    public final SessionComponents components = new SessionComponents();

    public PaymentSession(AppBase app,
                          LifecycleCallbacks permissionRequester,
                          ExternalErrorChecker errorChecker,
                          TagInterface view) {
        this.permissionRequester = permissionRequester;
        this.app = app;
        this.errorChecker = errorChecker;
        this.view = view;
    }
}
