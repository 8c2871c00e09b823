package ixrarex.payment;

/**
 * Gives a receipt item's cost, its price times its quantity; a missing price or quantity counts
 * as 0.
 */
public final class ItemValueMapper implements Mapper {
    public final ItemSequence sequence;

    public ItemValueMapper(ItemSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Object map(Object input) {
        TransactionRequest3 item = (TransactionRequest3) input;
        long price = item.amount != null ? item.amount.longValue() : 0L;
        long quantity = item.quantity != null ? item.quantity.longValue() : 0L;
        return Long.valueOf(price * quantity);
    }
}
