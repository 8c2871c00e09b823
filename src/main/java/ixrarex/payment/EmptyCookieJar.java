/*
 * Cookie store that keeps nothing: after each argument is null-checked, lookups return an empty
 * list and stored cookies are dropped.
 */
package ixrarex.payment;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCookieJar implements ItemRepository {

    @Override
    public List<Cookie> fetchItems(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return Collections.emptyList();
    }

    @Override
    public void storeItems(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
    }
}
