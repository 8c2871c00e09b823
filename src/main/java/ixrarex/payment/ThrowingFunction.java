/*
 * One-argument function whose apply may throw any Exception, checked ones included.
 */
package ixrarex.payment;

public interface ThrowingFunction<T, R> {

	R apply(T param) throws Exception;
}
