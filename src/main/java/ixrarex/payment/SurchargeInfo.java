package ixrarex.payment;

/**
 * Additional data of a card payment as id, name, value and description; all fields may be
 * null, as in the empty instance a card starts with.
 */
public final class SurchargeInfo {
    public final String id;
    public final String name;
    public final String value;
    public final String description;

    public SurchargeInfo(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.value = builder.value;
        this.description = builder.description;
    }

    public static final class Builder {
        public String id;
        public String name;
        public String value;
        public String description;

        public SurchargeInfo build() {
            return new SurchargeInfo(this);
        }
    }
}
