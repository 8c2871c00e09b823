package ixrarex.payment;

/**
 * Hears the server's answer to the connection check an external application's operation starts
 * with (ConfigProvider5.start), or that the check was cancelled.
 */
public interface OnlineResponseListener {

    void onResponse(TransactionResult2 result);

    void onCancel();
}
