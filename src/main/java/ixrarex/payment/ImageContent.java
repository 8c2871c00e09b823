package ixrarex.payment;

import android.graphics.Bitmap;

/**
 * Content that wraps a Bitmap. Its type is always Image.
 */
public final class ImageContent extends Content {
    public final Bitmap bitmap;

    public ImageContent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public ContentType getType() {
        return ContentType.Image;
    }
}
