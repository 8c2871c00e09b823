package ixrarex.payment;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces for the app's views, each made once and kept: a font file from the assets by its path,
 * or the app's default sans-serif face. A font file that can't be read gives the default face.
 */
public final class Typefaces {

    public static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static final String DEFAULT_FAMILY = "sans-serif";

    private Typefaces() {
    }

    public static Typeface get(Context context) {
        return getDefaultTypeface(context);
    }

    public static Typeface getTypeface(Context context) {
        return getDefaultTypeface(context);
    }

    public static Typeface getDefaultTypeface(Context context) {
        synchronized (cache) {
            Typeface typeface = cache.get(DEFAULT_FAMILY);
            if (typeface == null) {
                typeface = Typeface.create(DEFAULT_FAMILY, Typeface.NORMAL);
                cache.put(DEFAULT_FAMILY, typeface);
            }
            return typeface;
        }
    }

    public static Typeface getTypeface(Context context, String assetPath) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    Log2.error("Could not load typeface %s", assetPath, e);
                    return getDefaultTypeface(context);
                }
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
