/*
 * Tests whether the stored text contains the ApplicationId formatted by PaymentCandidates.
 */
package ixrarex.payment;

public final class ContainsPredicate implements ValuePredicate {
  public final PaymentCandidates candidates;
  public final String text;

  public ContainsPredicate(PaymentCandidates candidates, String text) {
    this.candidates = candidates;
    this.text = text;
  }

  @Override
  public final boolean test(Object obj) {
    // Any argument that is not an ApplicationId fails the cast.
    return this.text.contains(this.candidates.formatEntry((ApplicationId) obj));
  }
}
