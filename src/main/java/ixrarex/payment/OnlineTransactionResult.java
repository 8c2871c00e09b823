package ixrarex.payment;

import java.util.List;

/**
 * The connection check's outcome as its listener hears it (ConfigProvider5.start): its status, the
 * items the server answered with and, when the server gave no answer, why. It carries no card data.
 */
public class OnlineTransactionResult extends TransactionResult2 {
    public final AuthResult2 status;
    public final List<NamedIdentity> items;
    public final ErrorReason errorType;

    public OnlineTransactionResult(AuthResult2 status, List<NamedIdentity> items, ErrorReason errorType) {
        super(null, null, null, null);
        this.status = status;
        this.items = items;
        this.errorType = errorType;
    }
}
