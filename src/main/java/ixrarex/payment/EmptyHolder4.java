/*
 * Holds no state or behavior beyond a public no-argument constructor.
 */
package ixrarex.payment;

public class EmptyHolder4 {
    public EmptyHolder4() {
    }
}
