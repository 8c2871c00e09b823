package ixrarex.payment;

/**
 * Hands the application to the SDK's config (AppConfig.store) and to the parts that act on it.
 */
public class DelegateWrapper {

    public final AppBase delegate;

    public DelegateWrapper(AppBase delegate) {
        this.delegate = delegate;
    }
}
