package ixrarex.payment;

import java.util.List;

/**
 * What a running scheme transaction was started with: its parameters, the scheme's AIDs and the
 * scheme.
 */
public class TransactionContext {
    public final TransactionData4 transaction;
    public final List<ApplicationId> applicationIds;
    public final CardScheme3 scheme;

    public TransactionContext(TransactionData4 transaction, List<ApplicationId> applicationIds, CardScheme3 scheme) {
        this.transaction = transaction;
        this.applicationIds = applicationIds;
        this.scheme = scheme;
    }
}
