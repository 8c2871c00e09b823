/*
 * Immutable link between an item source, a position in it and the target bound to that item.
 */
package ixrarex.payment;

public final class ItemBinding {

    public final ItemTarget<?> target;

    public final int position;

    public final ItemSource source;

    public ItemBinding(ItemSource source, int position, ItemTarget<?> target) {
        this.source = source;
        this.position = position;
        this.target = target;
    }
}
