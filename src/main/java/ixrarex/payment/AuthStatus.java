package ixrarex.payment;

/**
 * The host's answer to an authorization. Mappers switch on the ordinal, so the order is fixed:
 * DECLINE, COMPLETE, UNAVAILABLE, AUTHENTICATION_REQUIRED, NOT_DEFINED.
 */
public enum AuthStatus {
    DECLINE,
    COMPLETE,
    UNAVAILABLE,
    AUTHENTICATION_REQUIRED,
    NOT_DEFINED
}
