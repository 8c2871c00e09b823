package ixrarex.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import android.support.v7.appcompat.R;

/**
 * Tinted widgets read their colours from an AppCompat theme; check logs an error when the context's
 * theme is not one.
 */
public final class TintContextUtils {
    private static final int[] APPCOMPAT_CHECK_ATTRS = {R.attr.colorPrimary};

    private TintContextUtils() {
    }

    public static void check(Context context) {
        TypedArray a = context.obtainStyledAttributes(APPCOMPAT_CHECK_ATTRS);
        try {
            if (!a.hasValue(0)) {
                Log.e("TintContextUtils", "This widget needs a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
