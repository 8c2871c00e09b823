package ixrarex.payment;

/**
 * Hears how a reader's reboot after an update ended.
 */
public interface RebootActions {

    void onSuccess();

    void onError();
}
