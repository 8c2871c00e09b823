// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): one element of a printed slip.
package ru.fenvavo.aisinoprinterlib.template;

public abstract class BaseCheckObject {
    public final Align align;

    protected BaseCheckObject(Align align) {
        this.align = align == null ? Align.Left : align;
    }

    /** The element as text lines of the given width, as the printer lays it out. */
    public abstract String render(int width);

    protected String place(String text, int width) {
        int pad = Math.max(0, width - text.length());
        switch (align) {
            case Center:
                return spaces(pad / 2) + text;
            case Right:
                return spaces(pad) + text;
            default:
                return text;
        }
    }

    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
