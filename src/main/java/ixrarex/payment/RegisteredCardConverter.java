package ixrarex.payment;

/**
 * A configured card scheme as a RegisteredCard.
 */
public class RegisteredCardConverter implements Converter<PaymentSystem, RegisteredCard> {
    @Override
    public RegisteredCard convert(PaymentSystem scheme) {
        return new RegisteredCard(scheme.id, scheme.name);
    }
}
