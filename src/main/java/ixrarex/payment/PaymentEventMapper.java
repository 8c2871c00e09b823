package ixrarex.payment;

/** Maps {@link PaymentEvent} into {@link PaymentEventModel}. */
public class PaymentEventMapper extends NullSafeConverter {

  @Override
  public Object convert(final Object o) {
    final PaymentEvent event = (PaymentEvent) o;
    // Each call creates a new model bound to this mapper and the event.
    return new PaymentEventModel(this, event);
  }
}
