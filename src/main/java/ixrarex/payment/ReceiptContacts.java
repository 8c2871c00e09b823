package ixrarex.payment;

/**
 * Where and how a refund's receipt goes to the customer (the contacts part of
 * RefundRegisterRequest2's PIData): phone, e-mail, the receipt's language and its mode. Unset
 * fields stay null and are left out of the serialized message.
 */
public class ReceiptContacts {
    @FieldSerialization
    public final String phone;
    @FieldSerialization
    public final String email;
    @FieldSerialization
    public final String receiptLanguage;
    @FieldSerialization
    public final String receiptMode;

    public ReceiptContacts(Builder builder) {
        this.phone = builder.phone;
        this.email = builder.email;
        this.receiptLanguage = builder.receiptLanguage;
        this.receiptMode = builder.receiptMode;
    }

    public static class Builder {
        public String phone;
        public String email;
        public String receiptLanguage;
        public String receiptMode;

        public ReceiptContacts build() {
            return new ReceiptContacts(this);
        }
    }
}
