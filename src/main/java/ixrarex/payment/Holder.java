/*
 * An empty final class with no fields or methods.
 */
package ixrarex.payment;

public final class Holder
{
}
