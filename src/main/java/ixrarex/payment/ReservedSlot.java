/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package ixrarex.payment;

public class ReservedSlot
{
    public ReservedSlot() {
    }
}
