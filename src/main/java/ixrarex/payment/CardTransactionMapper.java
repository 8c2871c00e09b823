/*
 * Derives a payment instrument, optional card details and an optional parent operation reference
 * from a DeviceState, then packs them with its raw fields into a TransactionDto.
 */
package ixrarex.payment;

/**
 * Maps a DeviceState into a TransactionDto.
 */
public class CardTransactionMapper implements ValueMapper {
    @Override
    public Object map(Object value) {
        DeviceState callback = (DeviceState) value;
        PaymentInstrument instrument = null;
        final PaymentInstrument card = PaymentInstrument.CARD;
        final PaymentInstrument cash = PaymentInstrument.CASH;
        // Only ordinals 1 and 2 are mapped; any other value leaves instrument null, which also
        // means no card info is built.
        switch (callback.paymentMethod.ordinal()) {
            case 1:
                instrument = card;
                break;
            case 2:
                instrument = cash;
                break;
        }
        CardTransactionInfo cardInfo = null;
        if (instrument == card) {
            cardInfo = new CardTransactionInfo(null, callback.cardNumber,
                    callback.paymentSystem, callback.authCode, callback.rrn);
        }

        TransactionType2 type = DialogUtils.findEnumByCodeOrDefault(callback.typeCode, TransactionType2.class);

        // True only when the resolved type is PAYMENT; any other type with a related operation
        // gets origin filled in.
        boolean cancel = type == TransactionType2.PAYMENT;

        // the original operation is only attached to non-payment operations
        ParentTransactionDto origin = null;
        DeviceState.Related related = callback.relatedOperation;
        if (!cancel && related != null) {
            origin = new ParentTransactionDto(related.operationId, related.operationNumber, related.operationDate);
        }

        // The raw typeCode is passed on, not the resolved type.
        return new TransactionDto(
                callback.typeCode,
                instrument,
                callback.amount,
                callback.operationDay,
                callback.transactionNumber,
                callback.terminalId,
                callback.refundable,
                callback.reversible,
                cardInfo,
                origin
        );
    }
}
