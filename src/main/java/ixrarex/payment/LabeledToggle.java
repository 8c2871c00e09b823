/*
 * Immutable label and enabled flag, copied from a Builder's public fields once, at construction.
 */
package ixrarex.payment;

public class LabeledToggle {
  public final boolean enabled;
  public final String label;

  public static class Builder {
    public boolean enabled;
    public String label;
  }

  public LabeledToggle(Builder builder) {
    this.enabled = builder.enabled;
    this.label = builder.label;
  }
}
