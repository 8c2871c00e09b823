package ixrarex.payment;

/**
 * Paging state of the operations list: the page size, the offset of the next page, and
 * whether a load is under way.
 */
public class LimitConfig {
    public final int limit;
    public Integer step;
    public boolean initialized;

    public LimitConfig(int limit, int step) {
        this.limit = limit;
        this.step = step;
    }

    public int getLimit() {
        return limit;
    }
}
