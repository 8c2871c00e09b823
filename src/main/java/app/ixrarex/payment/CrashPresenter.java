package app.ixrarex.payment;

/**
 * The crash screen's presenter: sends the logs.
 */
public interface CrashPresenter {

    void requestTransactions();
}
