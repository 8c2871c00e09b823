/*
 * Empty final class with no fields, methods or behaviour.
 */
package ixrarex.payment;

public final class EmptyHolder14 {
}
