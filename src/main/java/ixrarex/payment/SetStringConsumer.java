/*
 * Consumer that stores each accepted value as the EMV session's string value.
 */
package ixrarex.payment;

public final class SetStringConsumer implements ChainableConsumer {
  public final EmvSession owner;

  public SetStringConsumer(EmvSession emvSession) {
    this.owner = emvSession;
  }

  @Override
  public void accept(Object obj) {
    // A non-String argument throws ClassCastException; null is stored as null.
    owner.value = (String) obj;
  }
}
