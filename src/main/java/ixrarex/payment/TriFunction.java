/*
 * Generic interface with three type parameters and no methods declared.
 */
package ixrarex.payment;

public interface TriFunction<T1, T2, R>  {
}
