/*
 * Two-argument test that, unlike java.util.function.BiPredicate, may throw a checked exception.
 */
package ixrarex.payment;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 first, T2 second) throws Exception;
}
