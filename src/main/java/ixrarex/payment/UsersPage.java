package ixrarex.payment;

/**
 * The page of terminal users a users list asks for: the merchant whose users they are, how many
 * to skip and how many at most to return.
 */
public class UsersPage {
    public final long merchantId;
    public final int offset;
    public final int limit;

    /** The second argument is a constructor marker that its callers pass as null. */
    public UsersPage(Builder builder, Object marker) {
        this.merchantId = builder.merchantId;
        this.offset = builder.offset;
        this.limit = builder.limit;
    }

    public static class Builder {
        public long merchantId;
        public int offset;
        public int limit;
    }
}
