/*
 * Immutable transaction record filled from a mutable builder. The builder fixes id, number and
 * entry type in its constructor and leaves every other field public for callers to set, and the
 * record's constructor copies each field across, so builder fields left unset stay null in the
 * record. The nested TransactionMeta is built the same way through TransactionMetaBuilder, whose
 * build passes the builder itself to a private constructor. A record can hold two such blocks,
 * meta and extraMeta.
 */
package ixrarex.payment;

import java.util.List;

/**
 * Сведения о транзакции.
 */
public class TransactionInfo3 {

    /**
     * Block of seven strings whose values are copied at build time, so later builder changes do
     * not reach an instance that is already built.
     */
    public static class TransactionMeta {

        public final String id;
        public final String name;
        public final String inn;
        public final String documentNumber;
        public final String value;
        public final String description;
        public final String extra;

        private TransactionMeta(TransactionMetaBuilder builder) {
            this.id = builder.id;
            this.name = builder.name;
            this.inn = builder.inn;
            this.documentNumber = builder.documentNumber;
            this.value = builder.value;
            this.description = builder.description;
            this.extra = builder.extra;
        }

        public static class TransactionMetaBuilder {

            public String id;
            public String name;
            public String inn;
            public String documentNumber;
            public String value, description, extra;


            public TransactionMetaBuilder() {
            }

            /**
             * @return экземпляр {@link TransactionMeta}
             */
            public TransactionMeta build() {
                // Each call makes a new instance from the builder's current values, so one builder
                // can yield several metas that differ.
                return new TransactionMeta(this);
            }
        }

    }

    /**
     * id, number and type are final and required up front; the remaining fields are public,
     * mutable, and null until assigned.
     */
    public static class TransactionInfoBuilder {

        public final String id;
        public final String number;
        public final EntryMode type;
        public String name;
        public String currency;
        public String cardholder;
        public String amount;
        public String status;
        public String date;
        public String time;
        public String extra;
        public List<Item> items;
        public KeyTriple keys;
        public CardEntryMode cardEntryMode;
        public TransactionMeta meta;
        public TransactionMeta extraMeta;
        public String terminalId, merchantId, authCode, rrn;

        public TransactionInfoBuilder(String id, String number, EntryMode type) {
            this.id = id;
            this.number = number;
            this.type = type;
        }
    }

    public final String id;
    public final String number;
    public final EntryMode type;
    public final String name;
    /**
     * currency and extra are marked deprecated but are still copied from the builder.
     */
    @Deprecated
    public final String currency;
    public final String cardholder;
    public final String amount;
    public final String status;
    public final String date;
    public final String time;
    @Deprecated
    public final String extra;
    /**
     * The list reference is shared rather than copied, so changes made through the builder's list
     * show through the record.
     */
    public final List<Item> items;
    public final KeyTriple keys;
    public final CardEntryMode cardEntryMode;
    public final TransactionMeta meta;
    public final TransactionMeta extraMeta;
    public final String terminalId;
    public final String merchantId;
    public final String authCode;
    public final String rrn;

    /**
     * All twenty fields are copied as they are, with none checked for null; the constructor is
     * public, so any caller holding a builder can create a record.
     */
    public TransactionInfo3(TransactionInfoBuilder builder) {
        this.id = builder.id;
        this.number = builder.number;
        this.name = builder.name;
        this.currency = builder.currency;
        this.cardholder = builder.cardholder;
        this.amount = builder.amount;
        this.type = builder.type;
        this.status = builder.status;
        this.date = builder.date;
        this.time = builder.time;
        this.extra = builder.extra;
        this.items = builder.items;
        this.keys = builder.keys;
        this.cardEntryMode = builder.cardEntryMode;
        this.meta = builder.meta;
        this.extraMeta = builder.extraMeta;
        this.terminalId = builder.terminalId;
        this.merchantId = builder.merchantId;
        this.authCode = builder.authCode;
        this.rrn = builder.rrn;
    }

}
