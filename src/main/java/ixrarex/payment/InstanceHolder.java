/*
 * Holds one eagerly created, shared instance of a final class that has no other members.
 */
package ixrarex.payment;

public final class InstanceHolder {
    public final static InstanceHolder INSTANCE = new InstanceHolder();
}
