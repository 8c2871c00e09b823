package ixrarex.payment;

/**
 * Asks the processing server for one page of the merchant's terminal users; the answer is a
 * UsersResponse. Its path (@RequestPath) and the JSON keys of its values are not known, so it
 * carries neither yet.
 */
public class ListUsersRequest extends BaseMessage {

    public final long merchantId;

    public final int offset;

    public final int limit;

    public ListUsersRequest(long merchantId, int offset, int limit) {
        this.merchantId = merchantId;
        this.offset = offset;
        this.limit = limit;
    }
}
