// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a one-dimensional barcode on a slip.
package ru.fenvavo.aisinoprinterlib.template;

public class BarcodeCheckObject extends BaseCheckObject {
    public final int width;
    public final int height;
    public final boolean showText;
    public final String content;

    public BarcodeCheckObject(Align align, int width, int height, boolean showText, String content) {
        super(align);
        this.width = width;
        this.height = height;
        this.showText = showText;
        this.content = content;
    }

    @Override
    public String render(int lineWidth) {
        String text = "[BARCODE " + (content == null ? "" : content) + "]";
        return place(text, lineWidth) + (showText && content != null ? "\n" + place(content, lineWidth) : "");
    }
}
