package ixrarex.payment;

/**
 * Start, finish and result notifications for one operation; the result carries a
 * TerminalErrorCode.
 */
public interface ResultCallback {

    void onStarted();

    void onFinished();

    void onResult(TerminalErrorCode errorCode);
}
