package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload pairing credentials with operation data. There are no setters, so values arrive
 * only through deserialization.
 */
public class OperationRequest<T extends OperationPayload> implements Result5 {

    @FieldSerialization
    @SerializedName("credentials")
    private AuthTokenResponse credentials;

    @FieldSerialization
    @SerializedName("operationData")
    private T operationData;

    public AuthTokenResponse getCredentials() {
        return credentials;
    }

    public T getOperationData() {
        return operationData;
    }

    /**
     * An operation request put together by the app itself rather than read from a message: its
     * currency, merchant, cart and the operation's numbers (ReceiptBuilder2's sample reversal).
     */
    public static class Builder {
        public String currency;
        public Config2 merchant;
        public RawTransaction cart;
        public TransactionType4 operationType;
        public String orderNumber;
        public String accountNumber;
        public String referenceNumber;
        public String description;
        public String additionalData;

        public OperationRequest build() {
            return new CartOperationRequest(this);
        }
    }
}
