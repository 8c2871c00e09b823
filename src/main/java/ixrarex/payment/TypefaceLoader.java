/*
 * Callable that loads a typeface for a font query and style and, when a typeface comes back,
 * stores it in FontLoader's shared cache under the family key. The full load result is returned
 * either way, so a failed load leaves the cache unchanged.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Callable;

public final class TypefaceLoader implements Callable {
    public final String family;
    public final int style;
    public final Context context;
    public final FontQuery request;

    @Override
    public Object call() throws Exception {
        FontLoader.TypefaceResult result = FontLoader.loadFont(this.context, this.request, this.style);

        Typeface typeface = result.typeface;
        if (typeface != null) {
            FontLoader.CACHE.put(family, typeface);
        }

        return result;
    }

    public TypefaceLoader(Context context, FontQuery request, int style, String family) {
        this.context = context;
        this.request = request;
        this.style = style;
        this.family = family;
    }
}
