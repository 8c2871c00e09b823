/*
 * Holds two public, mutable strings copied from a Builder when build() is called; the private
 * constructor leaves Builder.build as the only way to create one.
 */
package ixrarex.payment;

public class TwoStringHolder {

  public String primary;
  public String secondary;

  private TwoStringHolder(Builder builder) {
    primary = builder.primary;
    secondary = builder.secondary;
  }

    public static class Builder {
        public String primary;
        public String secondary;

        public TwoStringHolder build() {
            return new TwoStringHolder(this);
        }
    }
}
