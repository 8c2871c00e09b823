package ixrarex.payment;

/**
 * Makes the brand manager (the card session of one payment scheme) over the card context. Only
 * Mastercard has a manager in the app; any other brand throws, and PinEntryController's map goes
 * without it.
 */
public class BrandManagerFactory {
    public final MarkerContract cardContext;

    public BrandManagerFactory(MarkerContract cardContext) {
        this.cardContext = cardContext;
    }

    public SessionController create(CardScheme3 brand) {
        if (brand == CardScheme3.MASTERCARD) {
            return new MastercardProvider(cardContext);
        }
        throw new IllegalArgumentException("No manager for brand " + brand);
    }
}
