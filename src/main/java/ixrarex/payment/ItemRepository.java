/*
 * Contract for fetching and storing cookies by URL. DEFAULT is an EmptyCookieJar instance.
 */
package ixrarex.payment;

import java.util.List;

public interface ItemRepository {

    ItemRepository DEFAULT = new EmptyCookieJar();

    List<Cookie> fetchItems(HttpUrl hostname);

    void storeItems(HttpUrl hostname, List<Cookie> items);

}
