/*
 * Maps a card application identifier and label to a ContactlessIdPaymentSystem through
 * ContactlessApplicationSelection.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.ContactlessApplicationSelection;
import ru.fenvavo.util.spirelib.firmware.data.contactless.ContactlessIdPaymentSystem;

public class PaymentSystemResolver {

    public ContactlessIdPaymentSystem resolvePaymentSystem(String aid, String label) {
        ContactlessIdPaymentSystem paymentSystem = ContactlessIdPaymentSystem.UNKNOWN;
        // A null AID skips the lookup and yields UNKNOWN, whatever the label is.
        if (aid != null) {
            ContactlessApplicationSelection paymentSystemPrivate = ContactlessApplicationSelection.getApplicationSelection(aid, label);
            // Only MASTERCARD, VISA, AMEX and MAESTRO carry over and every other selection becomes
            // UNKNOWN; a null selection would make this switch throw NullPointerException.
            switch (paymentSystemPrivate) {
                case MASTERCARD:
                    paymentSystem = ContactlessIdPaymentSystem.MASTERCARD;
                    break;
                case VISA:
                    paymentSystem = ContactlessIdPaymentSystem.VISA;
                    break;
                case AMEX:
                    paymentSystem = ContactlessIdPaymentSystem.AMEX;
                    break;
                case MAESTRO:
                    paymentSystem = ContactlessIdPaymentSystem.MAESTRO;
                    break;
                default:
                    paymentSystem = ContactlessIdPaymentSystem.UNKNOWN;
                    break;
            }
        }
        return paymentSystem;
    }
}
