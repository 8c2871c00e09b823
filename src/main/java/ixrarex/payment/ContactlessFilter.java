/*
 * Keeps TransactionInfo3 items whose entry mode is CONTACTLESS when the flag is set, or CONTACT
 * when it is not.
 */
package ixrarex.payment;

public final class ContactlessFilter implements ValuePredicate {
    public final boolean contactless;

    public ContactlessFilter(boolean v) {
        contactless = v;
    }

    @Override
    public final boolean test(Object o) {
        if (contactless)
            return ((TransactionInfo3)o).type == EntryMode.CONTACTLESS;
        else
            return ((TransactionInfo3)o).type == EntryMode.CONTACT;
    }
}
