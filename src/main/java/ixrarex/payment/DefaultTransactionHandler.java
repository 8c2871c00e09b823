package ixrarex.payment;

/**
 * The SDK core's transaction handler (AppContext.transactionHandler): the engine that runs the
 * transactions, the terminal's data, the pool the app's callbacks run on, where the transaction
 * settings are read from, and the numbers and ids a transaction is stamped with.
 */
public class DefaultTransactionHandler {

    public final ModuleRegistry modules;
    public final TransactionEngine engine;
    public final DelayedCallback callbackExecutor;
    public final SettingsStore settingsSource;
    public final SessionNumbers sessionInfo = new SessionNumbers();
    public final TerminalIdentity terminalInfo = new TerminalIdentity();

    public DefaultTransactionHandler(ModuleRegistry modules, TransactionEngine engine, DelayedCallback callbackExecutor) {
        this.modules = modules;
        this.engine = engine;
        this.callbackExecutor = callbackExecutor;
        this.settingsSource = modules.settings;
    }
}
