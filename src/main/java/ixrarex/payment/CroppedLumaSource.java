/*
 * Greyscale image with a crop window. data is a row-major buffer of dataWidth by dataHeight with
 * one byte per pixel, and left, top, width and height pick the part that is read. The constructor
 * can mirror the crop horizontally in place, which changes the caller's array. getMatrix, getRow,
 * renderThumbnail and toString all read the shared array at offset (top + y) * dataWidth + left.
 */
package ixrarex.payment;

public final class CroppedLumaSource {
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public CroppedLumaSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height, boolean reverseHorizontal) {
        this.width = width;
        this.height = height;
        // Only the right and bottom edges are checked. With dataWidth 640 and left 100, a width of
        // 540 fits and 541 throws.
        if (left + width <= dataWidth && top + height <= dataHeight) {
            this.data = data;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
            if (reverseHorizontal) {
                int row = 0;

                for(int rowStart = top * dataWidth + left; row < height; rowStart += this.dataWidth) {
                    // Bytes are swapped from both ends of each row toward the middle. For width 5,
                    // index 0 swaps with 4 and 1 with 3, while 2 stays.
                    int middle = width / 2 + rowStart;
                    int last = rowStart + width - 1;

                    for(int first = rowStart; first < middle; ++first) {
                        byte temp = data[first];
                        data[first] = data[last];
                        data[last] = temp;
                        --last;
                    }

                    ++row;
                }
            }

        } else {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
    }

    public byte[] getMatrix() {
        int width = this.width;
        int height = this.height;
        int dataWidth = this.dataWidth;
        // A crop covering the whole buffer returns the internal array itself, so writes by the
        // caller change this source.
        if (width == dataWidth && height == this.dataHeight) {
            return this.data;
        } else {
            int area = width * height;
            byte[] matrix = new byte[area];
            int inputOffset = this.top * dataWidth + this.left;
            int y = 0;
            // When the widths match, the crop rows are contiguous and one arraycopy of width *
            // height bytes is enough.
            if (width == dataWidth) {
                System.arraycopy(this.data, inputOffset, matrix, 0, area);
                return matrix;
            } else {
                for(byte[] source = this.data; y < height; inputOffset += this.dataWidth) {
                    System.arraycopy(source, inputOffset, matrix, y * width, width);
                    ++y;
                }

                return matrix;
            }
        }
    }

    public byte[] getRow(int y, byte[] row) {
        if (y >= 0 && y < this.height) {
            int width = this.width;
            // A row buffer that is long enough is reused; bytes past width are left untouched.
            if (row == null || row.length < width) {
                row = new byte[width];
            }

            int offset = (y + this.top) * this.dataWidth + this.left;
            System.arraycopy(this.data, offset, row, 0, this.width);
            return row;
        } else {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
    }

    public int[] renderThumbnail() {
        // Makes a half-size thumbnail from every second pixel of every second row, so an odd last
        // column or row is dropped. Multiplying by 65793 (0x010101) copies the byte into red,
        // green and blue, with alpha 255.
        int thumbWidth = this.width / 2;
        int thumbHeight = this.height / 2;
        int[] pixels = new int[thumbWidth * thumbHeight];
        byte[] source = this.data;
        int inputOffset = this.top * this.dataWidth + this.left;

        for(int y = 0; y < thumbHeight; inputOffset += this.dataWidth * 2) {
            int outputOffset = y * thumbWidth;

            for(int x = 0; x < thumbWidth; ++x) {
                int grey = (source[x * 2 + inputOffset] & 255) * 65793;
                pixels[outputOffset + x] = 255 << 24 | grey;
            }

            ++y;
        }

        return pixels;
    }

    @Override
    public final String toString() {
        byte[] row = new byte[this.width];
        StringBuilder result = new StringBuilder((this.width + 1) * this.height);

        for(int y = 0; y < this.height; ++y) {
            row = this.getRow(y, row);

            for(int x = 0; x < this.width; ++x) {
                int luminance = row[x] & 255;
                // Four levels by darkness: below 64 gives '#', below 128 '+', below 192 '.', and
                // the rest a space.
                result.append(luminance < 64 ? '#' : luminance < 128 ? '+' : luminance < 192 ? '.' : ' ');
            }

            result.append('\n');
        }

        return result.toString();
    }
}
