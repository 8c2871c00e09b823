package ixrarex.payment;

/**
 * Keys a processing item by its id (the currency code it is configured for).
 */
public final class KeyFilter implements Mapper<Item, Integer> {
    public static final KeyFilter INSTANCE = new KeyFilter();

    @Override
    public Integer map(Item item) {
        return item.id;
    }
}
