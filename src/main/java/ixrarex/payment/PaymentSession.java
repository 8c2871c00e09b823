package ixrarex.payment;

/**
 * Holds the session's collaborators. Each session gets its own buffer, and active starts false.
 */
public class PaymentSession implements SessionController {
    public final ExternalErrorChecker listener;
    public final TagInterface logger;
    public final LifecycleCallbacks cardReader;
    public final AppBase config;
    public final SessionBuffer buffer = new SessionBuffer();
    public boolean active;

    public PaymentSession(AppBase config,
                          LifecycleCallbacks cardReader,
                          ExternalErrorChecker listener,
                          TagInterface logger) {
        this.cardReader = cardReader;
        this.config = config;
        this.listener = listener;
        this.logger = logger;
    }
}
