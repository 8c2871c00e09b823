package ixrarex.payment;

/**
 * The SDK facade that the app holds (AppBase.coreClient, DialogUtils.router): the core controller,
 * the interface manager that drives it, and the config they were built from.
 */
public class NavigationRouter {

    public final AppConfig config;

    /** The core controller; its isReady tells whether the terminal has been initialized. */
    public final TransactionController status;

    /** The interface core (an InterfaceManager over status). */
    public final PaymentMarker base;

    public NavigationRouter(AppConfig config, TransactionController status, PaymentMarker base) {
        this.config = config;
        this.status = status;
        this.base = base;
    }

    /**
     * Builds the core controller for the app's context and the interface manager over it, with an
     * empty command history and session.
     */
    public static NavigationRouter create(AppConfig config) {
        TransactionController controller = new TransactionController();
        controller.appContext = config.context;
        InterfaceManager core = new InterfaceManager(new HistoryStack(), new SessionStore(),
            new CommandDispatcher(), controller);
        return new NavigationRouter(config, controller, core);
    }

    public ModuleRegistry getDataStore() {
        return status.dataStore;
    }

    public LanguageSwitcher getLanguageSwitcher() {
        return new DefaultLanguageSwitcher((InterfaceManager) base, status);
    }

    /** The interface core's storage of the terminal's data. */
    public StorageAdapter getStorage() {
        return ((InterfaceManager) base).storageAdapter;
    }

    /** The interface core's configuration runner. */
    public ConfigHolder10 getConfigHolder() {
        return ((InterfaceManager) base).config;
    }

    /** The payment screen that the interface core reports to. */
    public PaymentView4 getPaymentView() {
        return ((InterfaceManager) base).paymentView;
    }

    /**
     * Drops the current operation: tracked requests, the connected device, the session and the
     * command history (InterfaceManager.cancel).
     */
    public void reset() {
        ((InterfaceManager) base).cancel();
    }

    /** The core must have been initialized before its services are used. */
    public void ensureInitialized() {
        if (!status.isReady()) {
            throw new IllegalStateException("The SDK is not initialized");
        }
    }
}
