package app.ixrarex.payment;

import ixrarex.payment.EntryMode;

/**
 * Turns a card transaction type into the code the server expects for it.
 */
public class CardTransConverter {

    public String convert(EntryMode type) {
        return type.code;
    }
}
