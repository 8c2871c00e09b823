package ixrarex.payment;

/**
 * Turns how the reader took the card into the payment's entry method; a MIFARE card is read
 * contactless, and a null or unknown method gives UNKNOWN.
 */
public class PaymentMethodMapper {

    public EntryMode map(CardMethod cardMethod) {
        if (cardMethod == null) {
            return EntryMode.UNKNOWN;
        }
        switch (cardMethod) {
            case CONTACT_EMV:
                return EntryMode.CONTACT_EMV;
            case CONTACTLESS_EMV:
                return EntryMode.CONTACTLESS_EMV;
            case CONTACTLESS_TRACK:
                return EntryMode.CONTACTLESS_TRACK;
            case MAGNETIC_STRIPE:
                return EntryMode.MAGNETIC_STRIPE;
            case MANUAL:
                return EntryMode.MANUAL;
            case MIFARE:
                return EntryMode.CONTACTLESS;
            default:
                return EntryMode.UNKNOWN;
        }
    }
}
