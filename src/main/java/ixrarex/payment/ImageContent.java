/*
 * Symbology input that carries a Bitmap and reports its input method type as Image.
 */
package ixrarex.payment;

import android.graphics.Bitmap;

public final class ImageContent extends BaseSymbology {
    public final Bitmap bitmap;

    public ImageContent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public InputMethodType getInputMethodType() {
        return InputMethodType.Image;
    }
}
