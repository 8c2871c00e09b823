package ixrarex.payment;

/**
 * The data that comes with a confirmation event (a push message's payload or a proxy intent's
 * extras), read by key.
 */
public interface ConfirmationData {

    /**
     * The value under key; null when there is none.
     */
    String get(String key);
}
