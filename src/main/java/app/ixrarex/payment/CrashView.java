package app.ixrarex.payment;

/**
 * The crash screen as its presenter sees it: the outcome of sending the logs.
 */
public interface CrashView {

    void showSendLogsSuccessDialog();

    void showSendLogsErrorDialog();
}
