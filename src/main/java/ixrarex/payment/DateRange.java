package ixrarex.payment;

/**
 * The days a search covers, from and to, as date strings (either may be null: no bound).
 */
public final class DateRange {
    public final String from;
    public final String to;

    public DateRange(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
