package ixrarex.payment;

import java.io.Serializable;

/**
 * A surcharge as it is stored and passed on outside the core: its id, name, value and
 * description (PaymentDtoConverter turns it into SurchargeInfo and back).
 */
public final class SurchargeDto implements Serializable {
    public final String id;
    public final String name;
    public final String value;
    public final String description;

    public SurchargeDto(Builder builder, Object unused) {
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
    }
}
