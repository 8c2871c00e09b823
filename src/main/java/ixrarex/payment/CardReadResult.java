package ixrarex.payment;

/**
 * What the reader reports to the card flow once it has tried to read a card: the card's brand
 * name, its kind, whether the read failed, and whether the reader completed the operation offline
 * so that no server exchange is needed (null when it does not say). A result built from the card
 * listener's Builder (CardTransactionHandler) also carries the card's details.
 */
public class CardReadResult {
    public final String cardInfo;
    public final CardType cardType;
    public final boolean readFailed;
    public final Boolean skipServerExchange;

    public final EntryMode paymentMethod;
    public final CardEntryMode entryMethod;
    public final String cardMethod;
    public final MifareData mifareData;
    public final String pan;
    public final String track1;
    public final String track2Equivalent;
    public final String merchantId;
    public final String cardSchemeCode;
    public final String currency;
    public final Long amount;
    public final Long availableOfflineSpendingAmount;

    public CardReadResult(String cardInfo, CardType cardType, boolean readFailed, Boolean skipServerExchange) {
        this.cardInfo = cardInfo;
        this.cardType = cardType;
        this.readFailed = readFailed;
        this.skipServerExchange = skipServerExchange;
        this.paymentMethod = null;
        this.entryMethod = null;
        this.cardMethod = null;
        this.mifareData = null;
        this.pan = null;
        this.track1 = null;
        this.track2Equivalent = null;
        this.merchantId = null;
        this.cardSchemeCode = null;
        this.currency = null;
        this.amount = null;
        this.availableOfflineSpendingAmount = null;
    }

    /**
     * The brand is the payment system's name; a result with MIFARE data is a MIFARE card's; the
     * read failed unless the builder says it succeeded; an approved (offline) result needs no
     * server exchange.
     */
    public CardReadResult(Builder builder) {
        this.cardInfo = builder.paymentSystemName;
        this.cardType = builder.mifareData != null ? CardType.MIFARE : CardType.PAYMENT;
        this.readFailed = !builder.success;
        this.skipServerExchange = builder.approved;
        this.paymentMethod = builder.paymentMethod;
        this.entryMethod = builder.entryMethod;
        this.cardMethod = builder.cardMethod;
        this.mifareData = builder.mifareData;
        this.pan = builder.pan;
        this.track1 = builder.track1;
        this.track2Equivalent = builder.track2Equivalent;
        this.merchantId = builder.merchantId;
        this.cardSchemeCode = builder.cardSchemeCode;
        this.currency = builder.currency;
        this.amount = builder.amount;
        this.availableOfflineSpendingAmount = builder.availableOfflineSpendingAmount;
    }

    public static class Builder {
        public boolean success;
        public boolean approved;
        public String paymentSystemName;
        public EntryMode paymentMethod;
        public CardEntryMode entryMethod;
        public String cardMethod;
        public MifareData mifareData;
        public String pan;
        public String track1;
        public String track2Equivalent;
        public String merchantId;
        public String cardSchemeCode;
        public String currency;
        public Long amount;
        public Long availableOfflineSpendingAmount;
    }
}
