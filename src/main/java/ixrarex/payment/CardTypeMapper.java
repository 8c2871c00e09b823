/*
 * Translates a reader CardType into an EntryMode: magnetic stripe, contactless EMV and contact EMV
 * map one to one, and any other value, null included, gives UNKNOWN.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.external.enums.CardType;

public class CardTypeMapper {

    public EntryMode mapCardType(Object cardType) {
        // An argument that is not a CardType throws ClassCastException here.
        CardType type = (CardType)cardType;
        EntryMode mode = EntryMode.UNKNOWN;
        if (type == CardType.MagneticStripe) {
            mode = EntryMode.MAGNETIC_STRIPE;
        } else if (type == CardType.ContactlessEMV) {
            mode = EntryMode.CONTACTLESS_EMV;
        } else if (type == CardType.ContactEMV) {
            mode = EntryMode.CONTACT_EMV;
        }

        return mode;
    }

}
