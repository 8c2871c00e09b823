package ixrarex.payment;

import java.util.List;

/**
 * Stores the given list reference as is, so changes through either reference are shared.
 */
public class ItemList2 {

    public List<ItemEntry> items;

    public ItemList2(List<ItemEntry> items) {
        this.items = items;
    }

    /**
     * Starts the cross-fade loop with the first item.
     */
    public void start() {
        new TransitionLoopTask(this, TransactionPhase.START_TRANSACTION, 0, 0).run();
    }
}
