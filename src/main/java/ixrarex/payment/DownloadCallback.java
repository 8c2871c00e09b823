package ixrarex.payment;

/**
 * Told how a file download ended.
 */
public interface DownloadCallback {

    void onSuccess();

    void onFailure();
}
