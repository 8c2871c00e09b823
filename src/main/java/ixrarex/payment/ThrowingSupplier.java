/*
 * Supplies a TaskResult on call and may throw any exception.
 */
package ixrarex.payment;

public interface ThrowingSupplier {
    TaskResult call() throws Exception;
}
