package ixrarex.payment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns one operation of the server's list (TransactionResponse) into the DeviceState that the
 * history, report and refund screens act on. Only what the record carries is set: values it
 * lacks stay null, and a currency or status that is not a number, or a date not in the server's
 * time form, stays unset.
 */
public class TransactionResponseConverter implements Converter<TransactionResponse, DeviceState> {

    @Override
    public DeviceState convert(TransactionResponse source) {
        DeviceState state = new DeviceState();
        state.transactionId = source.getTransId() == null ? null : source.getTransId().toString();
        state.operationDay = source.getOperationDay();
        state.transactionNumber = source.getTransactionNumber();
        state.typeCode = source.getTransactionType();
        state.status = toStatus(source.getStatus());
        state.date = toDate(source.getDate());
        state.amount = source.getSum();
        // A refund of the listed operation takes its amount unless the user types another.
        state.defaultAmount = state.amount == null ? 0L : state.amount;
        state.currency = toNumber(source.getCurrency());
        state.refundable = source.getRefundable();
        state.reversible = source.getReversible();
        state.cardHolderName = source.getCardholderName();
        state.email = source.getEmail();
        state.phone = source.getPhone();
        // The receipt the details show and resend: "@check" as text, "@receipt" Base64-encoded.
        state.payload = source.getCheck();
        state.encodedPayload = source.getReceipt();

        TransactionResponse5 card = source.getPiData();
        if (card != null) {
            state.cardNumber = card.getPan();
            // The terminal the operation was made at, which its details are looked up with
            // (GoodsItemClickListener, OperationQuery's MobileTerminalId), and its id at the host.
            state.terminalId = toNumber(card.getTerminalId());
            state.externalTerminalId = card.getTerminalExternalId();
            state.expiryDate = card.getExpDate();
            state.authCode = card.getAuthCode();
            state.rrn = card.getRrn();
            state.paymentSystem = card.getTypeCard();
            state.paymentMethod = toInstrument(card.getObjectType());
        }

        if (source.getHasOrder() != null) {
            DeviceState.SaleInfo sale = new DeviceState.SaleInfo();
            sale.orderAvailable = source.getHasOrder();
            state.saleInfo = sale;
        }
        return state;
    }

    /** The status whose code the text gives; UNKNOWN for a code no status has, null for none. */
    public static TransactionStatus2 toStatus(String code) {
        Integer value = toNumber(code);
        if (value == null) {
            return null;
        }
        for (TransactionStatus2 status : TransactionStatus2.values()) {
            if (status.code == value) {
                return status;
            }
        }
        return TransactionStatus2.UNKNOWN;
    }

    /** The server writes its times as its server time (SessionDataSaver); another form gives null. */
    public static Date toDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The instrument named by its "@type" (OperationMode's names); UNKNOWN for another name, null for none. */
    public static PaymentInstrumentType toInstrument(String type) {
        if (type == null) {
            return null;
        }
        for (PaymentInstrumentType instrument : PaymentInstrumentType.values()) {
            if (instrument.name().equals(type)) {
                return instrument;
            }
        }
        return PaymentInstrumentType.UNKNOWN;
    }

    public static Integer toNumber(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
