package app.ixrarex.payment;

import ixrarex.payment.CardTransType;

/**
 * Turns a card transaction type into the code the server expects for it.
 */
public class CardTransConverter {

    public String convert(CardTransType type) {
        return type.code;
    }
}
