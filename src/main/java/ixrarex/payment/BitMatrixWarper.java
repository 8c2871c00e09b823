/*
 * Samples a grid of cells from a binary image through a perspective transform. For each output
 * row, the centre of every cell is mapped into image coordinates. Points lying one pixel outside
 * the image are pulled onto its border, and the pixel under each point sets the matching output
 * bit. A shared INSTANCE is provided, and the method keeps no state between calls.
 */
package ixrarex.payment;

public final class BitMatrixWarper {

    public static BitMatrixWarper INSTANCE = new BitMatrixWarper();

    /**
     * Returns a matrix dimensionX wide and dimensionY tall. A zero or negative dimension throws.
     */
    public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveMatrix transform) throws DecodeException {
        if (dimensionX > 0 && dimensionY > 0) {
            BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
            int max = dimensionX * 2;
            // Holds interleaved x,y pairs for one output row and is reused for every row.
            float[] points = new float[max];
            for (int row = 0; row < dimensionY; row++) {
                float rowCenter = ((float) row) + 0.5f;
                for (int index = 0; index < max; index += 2) {
                    // Cell centres sit half a unit in, e.g. index 4 is cell 2, giving x 2.5.
                    points[index] = ((float) (index / 2)) + 0.5f;
                    points[index + 1] = rowCenter;
                }
                // map every sample point through the perspective transform
                float a11 = transform.a11;
                float a12 = transform.a12;
                float a13 = transform.a13;
                float a21 = transform.a21;
                float a22 = transform.a22;
                float a23 = transform.a23;
                float a31 = transform.a31;
                float a32 = transform.a32;
                float a33 = transform.a33;
                for (int index = 0; index < max; index += 2) {
                    float x = points[index];
                    float y = points[index + 1];
                    // Projective mapping with a homogeneous divide: x' = (a11·x + a21·y + a31) /
                    // (a13·x + a23·y + a33), and y' likewise with a12, a22, a32.
                    float denominator = a13 * x + a23 * y + a33;
                    points[index] = (a11 * x + a21 * y + a31) / denominator;
                    points[index + 1] = (a12 * x + a22 * y + a32) / denominator;
                }
                int width = image.width;
                int height = image.height;
                // pull points lying one pixel outside the image back onto its border, from the start
                boolean nudged = true;
                int offset = 0;
                // The loop stops at the first point that needed no adjustment, so only the leading
                // run of border points is checked here. Points further in are caught when sampled
                // below.
                while (true) {
                    if (offset >= max) {
                        break;
                    } else if (!nudged) {
                        break;
                    } else {
                        int x = (int) points[offset];
                        int yIndex = offset + 1;
                        int y = (int) points[yIndex];
                        // The casts truncate toward zero, so −0.5 becomes 0 and counts as inside,
                        // −1.3 becomes −1 and is clamped to 0, and −2.1 becomes −2 and throws.
                        if (x < -1 || x > width || y < -1 || y > height) {
                            throw DecodeException.INSTANCE;
                        } else if (x == -1) {
                            points[offset] = 0.0f;
                            nudged = true;
                        } else if (x == width) {
                            points[offset] = (float) (width - 1);
                            nudged = true;
                        } else {
                            nudged = false;
                        }
                        if (y == -1) {
                            points[yIndex] = 0.0f;
                            nudged = true;
                        } else if (y == height) {
                            points[yIndex] = (float) (height - 1);
                            nudged = true;
                        }
                        offset += 2;
                    }
                }
                // and the same from the end
                boolean nudgedFromEnd = true;
                // Same check from the last point backwards, again stopping at the first point left
                // untouched.
                for (int back = max - 2; back >= 0; back -= 2) {
                    if (!nudgedFromEnd) {
                        break;
                    }
                    int x = (int) points[back];
                    int yIndex = back + 1;
                    int y = (int) points[yIndex];
                    if (x < -1 || x > width || y < -1 || y > height) {
                        throw DecodeException.INSTANCE;
                    } else if (x == -1) {
                        points[back] = 0.0f;
                        nudgedFromEnd = true;
                    } else if (x == width) {
                        points[back] = (float) (width - 1);
                        nudgedFromEnd = true;
                    } else {
                        nudgedFromEnd = false;
                    }
                    if (y == -1) {
                        points[yIndex] = 0.0f;
                        nudgedFromEnd = true;
                    } else if (y == height) {
                        points[yIndex] = (float) (height - 1);
                        nudgedFromEnd = true;
                    }
                }
                for (int index = 0; index < max; index += 2) {
                    try {
                        // Any point still outside the image raises ArrayIndexOutOfBoundsException,
                        // which is turned into DecodeException.
                        if (image.get((int) points[index], (int) points[index + 1])) {
                            // Column index/2 of the current row, matching the cell whose centre
                            // was sampled.
                            bits.set(index / 2, row);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw DecodeException.INSTANCE;
                    }
                }
            }
            return bits;
        }
        throw DecodeException.INSTANCE;
    }
}
