package ixrarex.payment;

/**
 * Owner of a {@link ContactlessPredicate}: selects the application entries read contactless.
 */
public interface ContactlessEntryFilter {
}
