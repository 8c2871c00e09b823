/*
 * Lazily creates a single bitmap cache keyed by integer resource id, sized to a fifth of the VM
 * heap limit expressed in kilobytes.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

    public static BitmapCache instance;

    public LruCache<Integer, Bitmap> cache;

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
            // E.g. a 256 MB heap limit gives 262144 KB, and the cache size becomes 52428.
            final int maxMemory =
                    (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Use 1/5th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 5;
            instance.cache = new BitmapLruCache(instance, cacheSize);
        }
        return instance;
    }

    public Bitmap get(Integer resId) {
        // Returns null when the id is not cached.
        return cache.get(resId);
    }


}
