package ixrarex.payment;

/**
 * The options a showcase payment is started with, next to its goods, user and bonus.
 */
public interface PaymentOptions {
}
