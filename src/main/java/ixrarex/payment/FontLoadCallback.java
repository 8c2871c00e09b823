package ixrarex.payment;

import android.graphics.Typeface;

/**
 * Told when a font that a view's attributes name has loaded (StyledAttributes.getFont), when it
 * could not be had at once.
 */
public interface FontLoadCallback {

    void onFontLoaded(Typeface typeface);
}
