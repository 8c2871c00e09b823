/*
 * Joins FusibleObservable and Disposable into one type with no members of its own.
 */
package ixrarex.payment;

public interface ResultSource2<T> extends FusibleObservable<T>, Disposable {}
