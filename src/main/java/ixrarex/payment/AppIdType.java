package ixrarex.payment;

/**
 * The interface an application id is configured for: the chip contact or the contactless one.
 */
public enum AppIdType {
    CONTACT,
    CONTACTLESS
}
