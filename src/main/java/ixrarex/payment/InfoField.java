package ixrarex.payment;

/**
 * A piece of the device's environment that a request carries.
 */
public enum InfoField {
    MOBILE_ENVIRONMENT,
    PHONE_INFO,
    OS_VERSION
}
