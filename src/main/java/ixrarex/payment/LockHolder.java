/*
 * Holds one static object shared as a lock for synchronized blocks.
 */
package ixrarex.payment;

public class LockHolder {
    public static final Object LOCK = new Object();
}
