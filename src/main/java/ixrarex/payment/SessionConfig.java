package ixrarex.payment;

/**
 * Holds four values that are fixed at construction.
 */
public class SessionConfig {
    public final ActivityContext settings;
    public final String key;
    public final ResponseCode store;
    public final BaseTransactionPresenter logger;

    public SessionConfig(ActivityContext settings, String key, ResponseCode store, BaseTransactionPresenter logger) {
        this.settings = settings;
        this.key = key;
        this.store = store;
        this.logger = logger;
    }
}
