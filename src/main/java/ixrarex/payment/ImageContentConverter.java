/*
 * Turns an image item into a printable check object carrying the item's bitmap.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.ImageCheckObject;

/**
 * Prints an image item as its bitmap, left-aligned.
 */
public class ImageContentConverter implements Converter3<ImageContent, ImageCheckObject> {
    @Override
    public ImageCheckObject convert(ImageContent item) {
        // A null item gives null, not an empty object.
        if (item == null) {
            return null;
        }
        return new ImageCheckObject(new AlignConverter().convert(null), item.bitmap);
    }
}
