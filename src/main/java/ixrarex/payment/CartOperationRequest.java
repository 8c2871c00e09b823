package ixrarex.payment;

/**
 * The operation request that OperationRequest.Builder builds: the values the builder was given,
 * copied once so later builder changes don't reach it.
 */
public class CartOperationRequest extends OperationRequest<OperationPayload> {
    public final String currency;
    public final Config2 merchant;
    public final RawTransaction cart;
    public final TransactionType4 operationType;
    public final String orderNumber;
    public final String accountNumber;
    public final String referenceNumber;
    public final String description;
    public final String additionalData;

    public CartOperationRequest(OperationRequest.Builder builder) {
        this.currency = builder.currency;
        this.merchant = builder.merchant;
        this.cart = builder.cart;
        this.operationType = builder.operationType;
        this.orderNumber = builder.orderNumber;
        this.accountNumber = builder.accountNumber;
        this.referenceNumber = builder.referenceNumber;
        this.description = builder.description;
        this.additionalData = builder.additionalData;
    }
}
