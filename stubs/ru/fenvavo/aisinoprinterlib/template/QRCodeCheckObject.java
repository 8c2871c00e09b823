// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a QR code on a slip.
package ru.fenvavo.aisinoprinterlib.template;

public class QRCodeCheckObject extends BaseCheckObject {
    public final int size;
    public final String content;

    public QRCodeCheckObject(Align align, int size, String content) {
        super(align);
        this.size = size;
        this.content = content;
    }

    @Override
    public String render(int lineWidth) {
        return place("[QR " + (content == null ? "" : content) + "]", lineWidth);
    }
}
