package ixrarex.payment;

import java.util.List;

/**
 * Данные транзакции отмены (тип CANCEL)
 */
public class CancelledTransactionController extends TransactionData2 {

    /**
     * Конструктор, инициализирующий все переменные
     *
     * @param builder - объект с данными транзакции
     */
    public CancelledTransactionController(Builder builder) {
        // The builder's fields are copied into the base builder.
        super(createBaseBuilder(builder));
    }

    // Переносит данные в builder базового класса и задает тип CANCEL
    private static TransactionData2.Builder createBaseBuilder(Builder builder) {
        TransactionData2.Builder baseBuilder = new TransactionData2.Builder(builder.timestamp);
        baseBuilder.purchaseInfo = builder.purchaseInfo;
        // The builder's items become the payments of the base data.
        baseBuilder.payments = builder.items;
        baseBuilder.transactionDetails = builder.transactionDetails;
        // The type is always CANCEL, whatever the source.
        baseBuilder.transactionType = CardOperationType.CANCEL;
        return baseBuilder;
    }

    /**
     * Класс Builder для создания объекта класса CancelledTransactionController
     */
    public static class Builder {
        public ProcessingSettings purchaseInfo;
        public List<TransactionRequest3> items;
        public DeviceState transactionDetails;

        public final long timestamp;
        /**
         * credentials are kept on the builder but never copied into the base data.
         */
        public final Credentials credentials;

        public Builder(Credentials credentials, long timestamp) {
            this.timestamp = timestamp;
            this.credentials = credentials;
        }
    }

}
