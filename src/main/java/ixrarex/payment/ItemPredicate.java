/*
 * Tests true while the presenter has pending entries, whatever value is passed in.
 */
package ixrarex.payment;

public final class ItemPredicate implements Predicate {
  public final InterfaceManager presenter;

  public ItemPredicate(InterfaceManager presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean test(Object value) {
      InterfaceManager presenter = this.presenter;
      Long id = (Long) value;
      // The result depends only on whether pending is empty. A value that is not a Long still
      // throws on the cast above.
      return !presenter.pending.isEmpty();
   }
}
