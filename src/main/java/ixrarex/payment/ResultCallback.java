package ixrarex.payment;

/**
 * Start, finish and result notifications for one operation; the result carries an
 * ErrorInfo.
 */
public interface ResultCallback {

    void onStarted();

    void onFinished();

    void onResult(ErrorInfo errorCode);
}
