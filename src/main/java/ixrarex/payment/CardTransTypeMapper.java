/*
 * Maps a card entry mode to the roam library's card transaction type: contact EMV, contactless EMV
 * and magnetic stripe map to their namesakes, and any other mode, null included, gives UNNOUN.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.enums.TypeCardTransRoam;

public class CardTransTypeMapper {

    public TypeCardTransRoam toCardTransType(final EntryMode readerType) {
        TypeCardTransRoam cardTransType = TypeCardTransRoam.UNNOUN;
        if (readerType == EntryMode.CONTACT_EMV) {
            cardTransType = TypeCardTransRoam.CONTACT_EMV;
        } else if (readerType == EntryMode.CONTACTLESS_EMV) {
            cardTransType = TypeCardTransRoam.CONTACTLESS_EMV;
        } else if (readerType == EntryMode.MAGNETIC_STRIPE) {
            cardTransType = TypeCardTransRoam.MAGNETIC_STRIPE;
        }
        return cardTransType;
    }
}
