/*
 * Lets a type produce a copy of itself, typed as Self.
 */
package ixrarex.payment;

public interface Copyable<Self> {

  Self copy();
  
}
