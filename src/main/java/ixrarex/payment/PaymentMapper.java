/*
 * Copies a MerchantRecord's eight fields into a PaymentDto and adds five presence flags derived
 * from which fields are non-null.
 */
package ixrarex.payment;

public class PaymentMapper {
    public PaymentMapper() {
    }

    public PaymentDto convert(MerchantRecord merchantRecord) {
        return this.build(merchantRecord.getId(), merchantRecord.getPass(), merchantRecord.getPhone(), merchantRecord.getEmail(), merchantRecord.getCardId(), merchantRecord.getRecipient(), merchantRecord.getCardNumber(), merchantRecord.getLabelCard());
    }

    public final PaymentDto build(Integer id, String pass, String phone, String email, String cardId, String recipient, String cardNumber, String labelCard) {
        // Flags in order: email, cardId and recipient present; a card present when either its
        // number or its label is set; card number present. With only labelCard set, the flags are
        // false, false, false, true, false.
        return new PaymentDto(id, pass, phone, email, cardId, recipient, cardNumber, labelCard, email != null, cardId != null, recipient != null, cardNumber != null || labelCard != null, cardNumber != null);
    }
}
