package ixrarex.payment;

/**
 * A users page as the users request sends it.
 */
public class ListUsersRequestData {
    public final long merchantId;
    public final int offset;
    public final int limit;

    public ListUsersRequestData(long merchantId, int offset, int limit) {
        this.merchantId = merchantId;
        this.offset = offset;
        this.limit = limit;
    }
}
