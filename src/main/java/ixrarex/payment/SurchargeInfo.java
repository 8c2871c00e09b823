package ixrarex.payment;

/**
 * Additional data of a card payment as id, name, value and description, and the card's BIN data
 * and status as the automatic and the manual check found them (a reversal request sends one
 * pair); all fields may be null, as in the empty instance a card starts with.
 */
public final class SurchargeInfo {
    public final String id;
    public final String name;
    public final String value;
    public final String description;
    public final String autoBinData;
    public final String manualBinData;
    public final String autoBinStatus;
    public final String manualBinStatus;

    /** A payment's surcharge as the last transaction record keeps it (PaymentRegisterHandler). */
    public Long amount;
    public String rate;

    public SurchargeInfo(Long amount, String rate) {
        this(new Builder());
        this.amount = amount;
        this.rate = rate;
    }

    public SurchargeInfo(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.value = builder.value;
        this.description = builder.description;
        this.autoBinData = builder.autoBinData;
        this.manualBinData = builder.manualBinData;
        this.autoBinStatus = builder.autoBinStatus;
        this.manualBinStatus = builder.manualBinStatus;
    }

    public static final class Builder {
        public String id;
        public String name;
        public String value;
        public String description;
        public String autoBinData;
        public String manualBinData;
        public String autoBinStatus;
        public String manualBinStatus;

        public SurchargeInfo build() {
            return new SurchargeInfo(this);
        }
    }
}
