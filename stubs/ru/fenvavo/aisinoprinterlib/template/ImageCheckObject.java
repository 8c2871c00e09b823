// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a picture on a slip.
package ru.fenvavo.aisinoprinterlib.template;

import android.graphics.Bitmap;

public class ImageCheckObject extends BaseCheckObject {
    public final Bitmap bitmap;

    public ImageCheckObject(Align align, Bitmap bitmap) {
        super(align);
        this.bitmap = bitmap;
    }

    @Override
    public String render(int lineWidth) {
        String size = bitmap == null ? "empty" : bitmap.getWidth() + "x" + bitmap.getHeight();
        return place("[IMAGE " + size + "]", lineWidth);
    }
}
