package ixrarex.payment;

/**
 * The app's static log under the name its callers use: the same levels and forms as Log2.
 */
public class AppLog extends Log2 {
}
