/*
 * Holds one byte buffer per matrix row and expands the rows into a scaled two-dimensional byte
 * array. toScaledBytes repeats each source row scaleY times vertically, stretches it scaleX times
 * horizontally, and writes the output rows in reverse order. currentRow returns the row at cursor,
 * which starts at -1, so the cursor must be moved before that call.
 */
package ixrarex.payment;

public final class BitMatrixBuilder {

    public final ByteSink[] blocks;
    public final int unitWidth;
    public final int rowCount;
    public int cursor;

    public BitMatrixBuilder(int rows, int width) {
        this.blocks = new ByteSink[rows];
        int len = blocks.length;
        for (int i = 0; i < len; i++) {
            // Each row buffer holds (width + 4) * 17 + 1 bytes; for width 2 that is 103.
            this.blocks[i] = new ByteSink((width + 4) * 17 + 1);
        }
        this.unitWidth = width * 17;
        this.rowCount = rows;
        this.cursor = -1;
    }

    public byte[][] toScaledBytes(int scaleX, int scaleY) {
        byte[][] scaled = new byte[rowCount * scaleY][unitWidth * scaleX];
        byte[] rowBuf;
        int srcIdx;
        int rowIdx = rowCount * scaleY;
        for (int row = 0; row < rowIdx; row++) {
            srcIdx = row / scaleY;
            // Each output row is rebuilt from the full source row, stretched horizontally
            rowBuf = new byte[blocks[srcIdx].bytes.length * scaleX];
            for (int col = 0; col < rowBuf.length; col++) {
                rowBuf[col] = blocks[srcIdx].bytes[col / scaleX];
            }
            // Output rows are filled from the bottom up: with rowCount 2 and scaleY 2, source row
            // 0 lands in output rows 3 and 2. Each assignment replaces the preallocated row, so
            // its length follows the source buffer times scaleX.
            scaled[rowIdx - row - 1] = rowBuf;
        }
        return scaled;
    }

    public ByteSink currentRow() {
        return blocks[cursor];
    }

}
