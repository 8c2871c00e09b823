package ixrarex.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A view's styled attribute values (array) read with the context they came from, so that a
 * value given as a resource reference loads through the compat resources. The reader recycles
 * array once it is done.
 */
public class StyledAttributes {

    public final Context context;
    public final TypedArray array;
    public TypedValue typedValue;

    public StyledAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context,
                context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                return AppCompatResources.getDrawable(context, resId);
            }
        }
        return array.getDrawable(index);
    }

    /** The drawable only when the value is a drawable resource; null otherwise. */
    public Drawable getCachedDrawable(int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                return AppCompatResources.getDrawable(context, resId);
            }
        }
        return null;
    }

    public ColorStateList getColorStateList(int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colors = AppCompatResources.getColorStateList(context, resId);
                if (colors != null) {
                    return colors;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * The font resource at index in the given style, or null when there is none or when it loads
     * later, in which case callback gets it once loaded. Throws Resources.NotFoundException (or
     * UnsupportedOperationException) when the value is not a font resource.
     */
    public Typeface getFont(int index, int style, final FontLoadCallback callback) {
        int resId = array.getResourceId(index, 0);
        if (resId == 0) {
            return null;
        }
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        return ResourcesCompat.getFont(context, resId, typedValue, style, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                callback.onFontLoaded(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                // A font that fails to load leaves the view's typeface as it is.
            }
        });
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return array.getBoolean(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return array.getDimensionPixelSize(index, defValue);
    }
}
