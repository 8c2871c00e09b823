/*
 * Counted task tied to its parent; compute does no work.
 */
package ixrarex.payment;

public final class VoidResultTask extends CountedTask<Void> {

  public VoidResultTask(CountedTask<?> parent) {
    super(parent);
  }

  @Override
  public final void compute() {

  }
}
