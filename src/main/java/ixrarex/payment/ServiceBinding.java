/*
 * Pairs an EmvTag target with a name; both fields are public and mutable.
 */
package ixrarex.payment;

public class ServiceBinding {

  public EmvTag target;
  public String name;

  public ServiceBinding(EmvTag target, String name) {
    this.target = target;
    this.name = name;
  }
}
