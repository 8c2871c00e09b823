/*
 * Grid of decoded codeword columns, with two more entries than data columns; toString reads the
 * row count from index 0 or from columnCount+1. adjustColumn cleans one column in place. It
 * computes each codeword's slot, lets the column prune candidates against the layout, then walks
 * the rows between the bounding box's top and bottom corners and drops codewords whose slot breaks
 * the rising sequence. updateSequence is a stateless helper that copies a previous slot into an
 * invalid codeword. toString prints each row as slot|blockSize pairs.
 */
package ixrarex.payment;

import java.util.Formatter;

public final class CodewordGrid
{
    public BoundingBox boundingBox;
    public final int columnCount;
    public final Table[] columns;
    public final LayoutMetrics layout;

    public CodewordGrid(LayoutMetrics layout, BoundingBox box)
    {
        this.layout = layout;
        columnCount = layout.x;
        boundingBox = box;
        // Sized columnCount + 2, so indices 0 and columnCount + 1 exist next to the data columns.
        columns  = new Table[columnCount + 2];
    }

    public final void adjustColumn(Table column)
    {
        if (column == null)
        {
            return;
        }

        // Throws ClassCastException if a Table of another kind is passed.
        ChecksumReader reader = (ChecksumReader) column;
        LayoutMetrics layout = this.layout;
        TimedSlot[] codewords = reader.slots;
        for (TimedSlot codeword : codewords) {
            if (codeword == null) continue;
            codeword.computeSlot();
        }

        reader.pruneCandidates(codewords, layout);
        BoundingBox box = reader.bounds;
        // The column's side picks the corners that bound the walk: the left corners for a left
        // column, the right corners otherwise.
        ResultPoint fromBox = reader.isLeft ? box.topLeft : box.topRight;
        ResultPoint toBox = reader.isLeft ? box.bottomLeft : box.bottomRight;
        // Corner y values are truncated to int and mapped to row indices; the walk covers rows
        // fromX up to, but not including, toX.
        int fromX = reader.indexOf((int) fromBox.y);
        int toX = reader.indexOf((int) toBox.y);
        int lastSlot = layout.end;
        // maxRepeatRun holds the longest run of rows that share one slot and repeatRun holds the
        // current run. A repeatSlot of -1 means no slot has been seen yet, so a first codeword
        // with slot 0 gives slotDiff 1.
        int maxRepeatRun = 1;
        int repeatRun = 0;
        int repeatSlot = -1;
        for (int imageX = fromX; imageX < toX; ++imageX) {
            if (codewords[imageX] == null) continue;
            TimedSlot codeword = codewords[imageX];
            int slotDiff = codeword.slot - repeatSlot;
            // Same slot as the last kept codeword: the run grows and the codeword stays.
            if (slotDiff == 0)
            {
                ++repeatRun;
                continue;
            }
            // Next slot in order: the finished run's length is recorded before a new run starts
            // below.
            if (slotDiff == 1)
            {
                maxRepeatRun = Math.max(maxRepeatRun, repeatRun);
            } else
            {
                // A codeword is dropped if its slot goes backwards, reaches layout.end or beyond,
                // or jumps more slots than there are rows above it.
                if (slotDiff < 0 || codeword.slot >= lastSlot || slotDiff > imageX)
                {
                    codewords[imageX] = null;
                    continue;
                }
                // Once runs longer than 2 have been seen, the gap is scaled by maxRepeatRun - 2.
                // For example, slotDiff 2 with maxRepeatRun 4 becomes 4 rows.
                if (maxRepeatRun > 2)
                {
                    slotDiff *= maxRepeatRun - 2;
                }
                // The codeword is also dropped if the scaled gap reaches row 0 or beyond, or if
                // any of the slotDiff rows just above it still holds a codeword. For example, at
                // imageX 10 with slotDiff 3, rows 9, 8 and 7 must all be empty for it to stay.
                boolean cleanedRepeat = slotDiff >= imageX;
                for (int removeX = 1; removeX <= slotDiff && !cleanedRepeat; ++removeX)
                {
                    cleanedRepeat = codewords[imageX - removeX] != null;
                }
                if (cleanedRepeat)
                {
                    codewords[imageX] = null;
                    continue;
                }
            }
            // A kept codeword that differs from the previous slot starts a new run of its own
            // slot.
            repeatRun = 1;
            repeatSlot = codeword.slot;
        }
    }

    /**
     * Only codewords whose isValid() is false are touched. If a previous slot is known and the
     * codeword's position equals previousSlot % 3 * 3, it takes that slot and the count resets to
     * 0; otherwise the count goes up by one. For example, previousSlot 7 gives 7 % 3 * 3 = 3, so a
     * codeword at position 3 takes slot 7.
     */
    public static int updateSequence(int previousSlot, int countSoFar, TimedSlot ts) {
        if (!ts.isValid())
        {
            boolean hasDefinitivePreviousSlot = previousSlot != -1 && ts.position == previousSlot % 3 * 3;
            if (hasDefinitivePreviousSlot)
            {
                ts.slot = previousSlot;
                countSoFar = 0;
            }
            else
            {
                ++countSoFar;
            }
        }
        return countSoFar;
    }

    @Override
    public String toString() {
        Formatter formatter = new Formatter();
        Table[] columns = this.columns;
        // At least one of column 0 and column columnCount + 1 must be set; the row count comes
        // from the first of them that is.
        Table column = columns[0] == null ? columns[columnCount + 1] : columns[0];
        for (int i = 0; i < column.slots.length; ++i)
        {
            formatter.format("CW %3d:", i);
            for (int j = 0; j < columnCount + 2; ++j) {
                if (columns[j] == null)
                {
                    // Missing columns and missing cells print the same blank placeholder, which
                    // keeps the cells aligned.
                    formatter.format("    |   ");
                    continue;
                }
                TimedSlot codeword = columns[j].slots[i];
                if (codeword == null)
                {
                    formatter.format("    |   ");
                    continue;
                }
                formatter.format(" %3d|%3d", codeword.slot, codeword.blockSize);
            }
            formatter.format("%n");
        }
        String info = formatter.toString();
        formatter.close();
        return info;
    }
}
