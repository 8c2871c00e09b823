/*
 * Converts an Alignment to the printer library's Align by ordinal: 0 gives Left, 1 Center, 2
 * Right, while null or any other ordinal falls back to Left.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.Align;

public class AlignConverter implements Converter3<Alignment, Align> {

    @Override
    public Align convert(Alignment obj) {
        if (obj == null) {
            return Align.Left;
        }
        switch (obj.ordinal()) {
            case 0:
                return Align.Left;
            case 1:
                return Align.Center;
            case 2:
                return Align.Right;
            default:
                return Align.Left;
        }
    }
}
