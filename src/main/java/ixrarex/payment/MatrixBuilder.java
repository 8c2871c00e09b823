/*
 * Lays bits of the text's characters onto a width by height grid whose cells start at -1, meaning
 * unset, and later take 1 or 0. placeBlock8 spreads one character's eight bits, most significant
 * first, over eight neighbouring cells.
 */
package ixrarex.payment;

import java.util.Arrays;

public class MatrixBuilder {

    public final CharSequence text;
    public final int width;
    public final int height;
    public final byte[] cells;

    public MatrixBuilder(CharSequence text, int width, int height) {
        this.text = text;
        this.width = width;

        this.height = height;
        byte[] b = new byte[width * height];
        cells = b;
        Arrays.fill(b, (byte) -1);
    }

    public final boolean isSet(int x, int y) {
        return cells[y * width + x] >= 0;
    }

    public final void placeBit(int x, int y, int charOffset, int bit) {
        // Here x is the row and y the column, swapped into setCell; with height 10, an x of -1
        // becomes 9 and y shifts by -2.
        if (x < 0) {
            x += height;
            y += 4 - (height + 4) % 8;
        }

        if (y < 0) {
            y += width;
            x += 4 - (width + 4) % 8;
        }

        setCell(y, x, (text.charAt(charOffset) & (1 << (8 - bit))) != 0);
    }

    public final void setCell(int x, int y, boolean v) {
        cells[y * width + x] = v ? (byte) 1 : (byte) 0;
    }

    public final void placeBlock8(int x, int y, int i) {
        placeBit(x - 2, y - 2, i, 1);
        placeBit(x - 2, y - 1, i, 2);
        placeBit(x - 1, y - 2, i, 3);
        placeBit(x - 1, y - 1, i, 4);
        placeBit(x - 1, y, i, 5);
        placeBit(x, y - 2, i, 6);
        placeBit(x, y - 1, i, 7);
        placeBit(x, y, i, 8);
    }

}
