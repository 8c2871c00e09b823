package ixrarex.payment;

import java.util.List;

public interface ItemRepository {

    /**
     * Shared default instance used when no repository is supplied.
     */
    ItemRepository DEFAULT = new EmptyCookieJar();

    List<ItemEntry> fetchItems(ItemKey hostname);

    void storeItems(ItemKey hostname, List<ItemEntry> items);

}
