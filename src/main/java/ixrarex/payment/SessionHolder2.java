/*
 * Mutable holder for one OperationType, null until a caller assigns it.
 */
package ixrarex.payment;

public class SessionHolder2 {
    public OperationType session = null;

}
