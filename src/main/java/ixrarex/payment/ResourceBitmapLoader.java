/*
 * Decodes a drawable resource into a Bitmap on a background thread, reusing and filling the shared
 * BitmapCache.
 */
package ixrarex.payment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

public class ResourceBitmapLoader extends AsyncTask<Integer, Void, Bitmap> {
    public final BitmapCache cache;
    public final int resourceId;
    public final Resources resources;

    public ResourceBitmapLoader(Resources resources, int resourceId) {
        this.resources = resources;
        this.cache = BitmapCache.getInstance();
        this.resourceId = resourceId;
    }

    @Override
    public Bitmap doInBackground(Integer... params) {
        // Lookup uses the first execute argument while storing uses resourceId, so a cached bitmap
        // is found only when execute is given that same id.
        Bitmap cachedBitmap = cache.get(params[0]);
        if (cachedBitmap == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId, new BitmapFactory.Options());
            // Store the decoded bitmap unless another one is already cached for this resource
            if (cache.cache.get(resourceId) == null) {
                cache.cache.put(resourceId, bitmap);
            }
            cachedBitmap = bitmap;
        }

        return cachedBitmap;
    }
}
