package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A card's CVM List (tag 8E): amounts X and Y, then the rules in the card's order of preference,
 * two bytes each.
 */
public class CvmList {

    public final long amountX;
    public final long amountY;
    /**
     * One method per rule, in order; null where the rule's method code is not a known one.
     */
    public final List<CvmTables.CvmMethodCode> methods;

    public CvmList(long amountX, long amountY, List<CvmTables.CvmMethodCode> methods) {
        this.amountX = amountX;
        this.amountY = amountY;
        this.methods = methods;
    }

    /**
     * Null when the data is shorter than the two amounts or ends in half a rule.
     */
    public static CvmList parse(byte[] data) {
        if (data == null || data.length < 8 || (data.length - 8) % 2 != 0) {
            return null;
        }
        long amountX = readAmount(data, 0);
        long amountY = readAmount(data, 4);
        List<CvmTables.CvmMethodCode> methods = new ArrayList<>();
        for (int i = 8; i < data.length; i += 2) {
            methods.add(CvmTables.CvmMethodCode.fromByte(data[i]));
        }
        return new CvmList(amountX, amountY, Collections.unmodifiableList(methods));
    }

    private static long readAmount(byte[] data, int offset) {
        long value = 0;
        for (int i = offset; i < offset + 4; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /**
     * The position of the first rule with this method, or -1.
     */
    public int indexOf(CvmTables.CvmMethodCode method) {
        return methods.indexOf(method);
    }
}
