package ixrarex.payment;

/**
 * What a list search is run with: the page size (limit) and start (offset) of the list searched,
 * and the action a debounced search runs once its delay has passed (null for none).
 */
public class SearchData {
    public final int limit;
    public final int offset;
    public final Runnable action;

    public SearchData(int limit, int offset, Runnable action) {
        this.limit = limit;
        this.offset = offset;
        this.action = action;
    }
}
