package ixrarex.payment;

/**
 * The card part of a refund request's PIData (BaseRefundRequest): how the card was read, the card
 * as read, its encrypted data with the key serial number, and its EMV data. Unset fields stay
 * null and are left out of the serialized message.
 */
public class CardAttributes {
    @FieldSerialization
    public final String readMethod;
    @FieldSerialization
    public final String cardNumber;
    @FieldSerialization
    public final Boolean fallback;
    @FieldSerialization
    public final String encryptedData;
    @FieldSerialization
    public final String ksn;
    @FieldSerialization
    public final String emvData;
    @FieldSerialization
    public final String cardholderName;
    @FieldSerialization
    public final String cardExpiry;

    public CardAttributes(Builder builder) {
        this.readMethod = builder.readMethod;
        this.cardNumber = builder.cardNumber;
        this.fallback = builder.fallback;
        this.encryptedData = builder.encryptedData;
        this.ksn = builder.ksn;
        this.emvData = builder.emvData;
        this.cardholderName = builder.cardholderName;
        this.cardExpiry = builder.cardExpiry;
    }

    public static class Builder {
        public String readMethod;
        public String cardNumber;
        public Boolean fallback;
        public String encryptedData;
        public String ksn;
        public String emvData;
        public String cardholderName;
        public String cardExpiry;

        public CardAttributes build() {
            return new CardAttributes(this);
        }
    }
}
