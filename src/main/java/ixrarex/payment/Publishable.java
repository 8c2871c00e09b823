/*
 * Something that can expose itself as an Observable4 stream of T.
 */
package ixrarex.payment;

public interface Publishable<T> {
  Observable4<T> asFlowable();
}
