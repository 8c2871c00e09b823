/*
 * Interface with no methods, only a nested empty Observer interface.
 */
package ixrarex.payment;

public interface EventSource {
    interface Observer {
    }
}
