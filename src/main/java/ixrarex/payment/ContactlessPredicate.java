/*
 * Accepts a TransactionParams2 only when it is non-null and its entry mode is CONTACTLESS; the
 * owning filter is null-checked but not otherwise used.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ContactlessPredicate implements Predicate {
    public final ContactlessEntryFilter owner;

    @Override
    public final boolean test(Object obj) {
        ContactlessEntryFilter contactlessEntryFilter = this.owner;
        // Any other non-null type throws ClassCastException here, while null passes the cast and
        // yields false.
        TransactionParams2 entry = (TransactionParams2) obj;
        Objects.requireNonNull(contactlessEntryFilter);
        if (entry != null) {
            CardEntryMode2 readMode = entry.entryMode;
            if (readMode != null && readMode == CardEntryMode2.CONTACTLESS) {
                return true;
            }
        }
        return false;
    }

    public ContactlessPredicate(ContactlessEntryFilter contactlessEntryFilter) {
        this.owner = contactlessEntryFilter;
    }
}
