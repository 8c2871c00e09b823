package ixrarex.payment;

/**
 * The result of an API call, which always carries the call's status.
 */
public interface BaseItem {
    Status getStatus();
}
