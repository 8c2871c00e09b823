package ixrarex.payment;

import java.util.List;

/**
 * What the operations list is filtered by: a card, a search text, or (from the external API) a
 * period, card number, RRN, terminal, statuses and amount range. Unset fields do not filter.
 */
public final class FilterData {
    public final CardData card;
    public final QueryScope account;
    public final String query;
    public final String dateFrom;
    public final String dateTo;
    public final String cardNumber;
    public final String rrn;
    public final String terminalId;
    public final List statuses;
    public final AmountRange amounts;

    public FilterData(Builder builder) {
        this.card = builder.card;
        this.account = builder.account;
        this.query = builder.query;
        this.dateFrom = builder.dateFrom;
        this.dateTo = builder.dateTo;
        this.cardNumber = builder.cardNumber;
        this.rrn = builder.rrn;
        this.terminalId = builder.terminalId;
        this.statuses = builder.statuses;
        this.amounts = builder.amounts;
    }

    public static final class Builder {
        public CardData card;
        public QueryScope account;
        public String query;
        public String dateFrom;
        public String dateTo;
        public String cardNumber;
        public String rrn;
        public String terminalId;
        public List statuses;
        public AmountRange amounts;
    }
}
