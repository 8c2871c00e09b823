/*
 * Wraps one string, which getValue returns; the name argument is discarded.
 */
package ixrarex.payment;

public final class NamedValue4
    implements Named {
  public final String value;

  public NamedValue4(String name, String value) {
    this.value = value;
  }

  @Override
  public final String getValue() {
    return value;
  }
}
