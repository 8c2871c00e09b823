package ixrarex.payment;

/**
 * Reads application entries from the card's directory; its entries are sorted by their priority
 * indicators with a PriorityComparator.
 */
public interface EntryParser {
}
