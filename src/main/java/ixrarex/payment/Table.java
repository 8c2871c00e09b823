/*
 * Keeps one optional TimedSlot per row of a copied bounding box, indexed by y minus minY, and can
 * fall back to a nearby row when a lookup misses.
 */
package ixrarex.payment;

import java.util.Formatter;

public class Table {

    public final BoundingBox bounds;
    public final TimedSlot[] slots;

    public Table(final BoundingBox bounds) {
        this.bounds = new BoundingBox(bounds);
        this.slots = new TimedSlot[bounds.maxY - bounds.minY + 1];
    }

    /**
     * Returns the slot at y, or else the nearest filled row within four rows, checking above
     * before below at each distance. With minY 10, y 15 empty and slots at rows 12 and 18,
     * distances 1 and 2 find nothing and row 12 is returned at distance 3. A y outside the bounds
     * fails on the first array access.
     */
    public final TimedSlot getSlot(final int y) {
        final TimedSlot slot = slots[y - bounds.minY];
        if (slot != null) {
            return slot;
        }

        final int range = 5;
        for (int i = 1; i < range; i++) {
            if (y - i - bounds.minY >= 0) {
                final TimedSlot previousSlot = slots[y - i - bounds.minY];
                if (previousSlot != null) {
                    return previousSlot;
                }
            }
            if (y + i - bounds.minY < slots.length) {
                final TimedSlot nextSlot = slots[y + i - bounds.minY];
                if (nextSlot != null) {
                    return nextSlot;
                }
            }
        }
        return null;
    }

    public final int indexOf(final int y) {
        return y - bounds.minY;
    }

    @Override
    public String toString() {
        final Formatter formatter = new Formatter();
        int row = 0;
        // Rows in the output are numbered from 0, not from minY.
        for (TimedSlot slot : slots) {
            if (slot == null) {
                formatter.format("%3d:    |   %n", row++);
            } else {
                formatter.format("%3d: %3d|%3d%n", row++, slot.slot, slot.blockSize);
            }
        }
        final String result = formatter.toString();
        formatter.close();
        return result;
    }
}
