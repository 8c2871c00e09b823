package ixrarex.payment;

/**
 * The operations list's current filter and the card it searches by.
 */
public class FilterDataStore {
    public FilterData filter;
    public CardData card;
}
