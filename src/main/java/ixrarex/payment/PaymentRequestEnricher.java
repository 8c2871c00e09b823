/*
 * Copies session data into a transaction response: user data; attempts from printer goods data,
 * which also clears limits; manual card data and retrieval type from the transaction values map;
 * amount and device; amount info parsed from the reader type's type; and card number, response
 * text and RRN from reader info, before the parent's device and card data helpers run.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.aisino_common.data.ManualCardPaymentData;

public class PaymentRequestEnricher extends RequestEnricher {

    public PaymentRequestEnricher(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {

        CardReaderTypeToUse readerToUse = config.getTransactionCardReaderType();
        CardReaderInfo2 readerInfo = config.getCardReaderInfo();

        copyUserData(config, response);
        if (config.getPrinterGoodsData() != null) {
            Objects.requireNonNull(config.getPrinterGoodsData());
        }
        if (config.getPrinterGoodsData() != null) {
            Objects.requireNonNull(config.getPrinterGoodsData());
            response.limits = null;
            response.attemptCount = config.getPrinterGoodsData().attempts;
        }
        // Absent keys give null; a value of another type under these keys throws
        // ClassCastException.
        response.manualCardPaymentData = (ManualCardPaymentData) config.transactionValues.get("manualCardPaymentData");
        response.cardDataRetrievalType = (CardDataRetrievalType) config.transactionValues.get("cardDataRetrievalType");
        response.amount = config.getTransactionAmount();
        response.transactionDevice = config.getTransactionDevice();
        if (readerToUse != null)
            response.amountInfo = new GsonParser().parse(readerToUse.type);
        if (readerInfo != null) {
            response.cardInfo = readerInfo.cardNumber;
            response.responseText = readerInfo.responseText;
            response.rrn = readerInfo.rrn;
        }

        config.getSelectedCardReader();
        fillDeviceInfo(response);
        copyCardData(config, response);
        return response;
    }

}
