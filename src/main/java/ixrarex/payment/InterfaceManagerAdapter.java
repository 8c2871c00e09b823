/*
 * InterfaceEvents listener that keeps its owning InterfaceManager and overrides nothing itself.
 */
package ixrarex.payment;

public class InterfaceManagerAdapter implements InterfaceEvents.Listener {
   public final InterfaceManager owner;

   public InterfaceManagerAdapter(InterfaceManager owner) {
      this.owner = owner;
   }
}
