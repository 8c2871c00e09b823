/*
 * Final class that declares no fields, constructors or methods.
 */
package ixrarex.payment;

public final class ObjectHolder {
}
