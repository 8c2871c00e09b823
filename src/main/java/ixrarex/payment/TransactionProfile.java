package ixrarex.payment;

import java.util.List;

/**
 * One transaction entry of a reader profile (EmvAppConfig.transactionData): the transaction types
 * it covers and the AID configurations (AidConfig) the kernel uses for them.
 */
public class TransactionProfile {
    @FieldSerialization
    private final String[] trx;
    @FieldSerialization
    private final List<AidConfig> emvConfigList;

    public TransactionProfile(String[] trx, List<AidConfig> emvConfigList) {
        this.trx = trx;
        this.emvConfigList = emvConfigList;
    }
}
