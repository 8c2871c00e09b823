package ixrarex.payment;

import java.util.Date;

public class TransactionInfo {
    public final String name;

    public final String code;

    public final Date date;

    public final String type;

    public final String note;

    /**
     * Copies the builder's fields once, and later builder changes are not seen. The Date object is
     * shared with the builder, not copied.
     */
    public TransactionInfo(Builder builder) {
        code = builder.code;
        name = builder.name;
        date = builder.date;
        type = builder.type;
        note = builder.extra;
    }

    public static class Builder {
        public String name;

        public String code;

        public Date date;

        public String type;

        public String note;

        public String extra;


        /**
         * Each call returns a new instance, so one builder can produce several.
         */
        public TransactionInfo build() {
            return new TransactionInfo(this);
        }
    }
}
