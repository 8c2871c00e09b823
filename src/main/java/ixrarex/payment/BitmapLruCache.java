/*
 * An LruCache of Bitmaps keyed by Integer whose entry size is counted in kibibytes, so maxSize is
 * a kibibyte budget.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache {

    public BitmapLruCache(BitmapCache bitmapCache, int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        super.entryRemoved(evicted, (Integer)key, (Bitmap)oldValue, (Bitmap)newValue);
    }

    @Override
    public int sizeOf(Object key,  Object value) {
        // Integer division: a 4,194,304-byte bitmap counts as 4096, and one under 1024 bytes
        // counts as 0.
        return ((Bitmap) value).getByteCount() / 1024;
    }
}
