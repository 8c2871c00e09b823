/*
 * Contract for a resource that can be released and asked whether it was.
 */
package ixrarex.payment;

public interface Disposable {
    boolean isDisposed();
    void dispose();
}
