package ixrarex.payment;

/** Maps a card transaction callback into the {@link PaymentEventModel} a reader is started with. */
public class PaymentEventMapper extends NullSafeConverter {

  @Override
  public Object convert(final Object o) {
    final CardTransactionCallback event = (CardTransactionCallback) o;
    // Each call creates a new model bound to this mapper and the event.
    return new PaymentEventModel(this, event);
  }
}
