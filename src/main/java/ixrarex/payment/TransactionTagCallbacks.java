package ixrarex.payment;

/**
 * The callbacks a card read's dynamic tag list is made with (FallbackTagCallback). Not the
 * QR TransactionCallbacks: that one answers a QR owner.
 */
public class TransactionTagCallbacks {
}
