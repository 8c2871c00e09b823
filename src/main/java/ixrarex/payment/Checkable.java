/*
 * Contract for objects that answer a yes-or-no validity check.
 */
package ixrarex.payment;

public interface Checkable {
  boolean isValid();
}
