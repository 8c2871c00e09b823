/*
 * Receives map entries that pair a key level with a consumer, and feeds each consumer the check
 * value of the matching key from the stored transaction response's payload.
 */
package ixrarex.payment;

import java.util.Map;
import java.util.Objects;

public final class EntryConsumer implements ChainableConsumer {
    public final KeyCheckHandler owner;
    public final TransactionResponse2 state;

    @Override
    public final void accept(Object obj) {
        KeyCheckHandler owner = this.owner;
        TransactionResponse2 transactionResponse2 = this.state;
        Map.Entry entry = (Map.Entry) obj;
        // Throws if the consumer was built with a null owner.
        Objects.requireNonNull(owner);
        ChainableConsumer consumer = (ChainableConsumer) entry.getValue();
        KeyType level = (KeyType) entry.getKey();
        KeyData2 keyData = transactionResponse2.payload.keysByLevel.get(level);
        // A level with no key in keysByLevel hands the consumer null.
        consumer.accept(keyData != null ? keyData.kcv : null);
    }

    public EntryConsumer(KeyCheckHandler owner, TransactionResponse2 transactionResponse2) {
        this.owner = owner;
        this.state = transactionResponse2;
    }
}
