/*
 * Turns a grayscale luminance image into a black-and-white BitMatrix and caches the result twice:
 * in this instance and in the BinarizerCache that source must be. If either side of the image is
 * under 40 pixels, one global threshold is taken from a histogram of sampled rows. Otherwise each
 * 8x8 block gets a black point in a first pass, and a second pass thresholds each block against
 * the mean of the 5x5 blocks around it. getBlackRow is separate: it binarizes one row with that
 * row's own histogram threshold and a three-pixel sharpening step, reusing the cache's row buffer
 * and buckets.
 */
package T_T.ixrarex.T_T;

import ixrarex.payment.BaseHolder;
import app.ixrarex.payment.BinarizerCache;
import ixrarex.payment.BitArray;
import ixrarex.payment.BitMatrix;
import ixrarex.payment.CroppedLumaSource;
import ixrarex.payment.DecodeException;

public final class HybridBinarizer {

    /**
     * Null until the first getBinarizedMatrix call; from then on that call returns this same
     * matrix.
     */
    public BitMatrix binarized;

    /**
     * Must be a BinarizerCache at runtime, because both public methods cast it and use its
     * luminance source, buffers and shared matrix.
     */
    public final BaseHolder source;

    public HybridBinarizer(BaseHolder source) {
        this.source = source;
    }

    @Override
    public String toString() {
        try {
            return getBinarizedMatrix().toString();
        } catch (DecodeException e) {
            // A DecodeException while building the matrix yields an empty string instead of
            // escaping from toString.
            return "";
        }
    }

    public BitMatrix getBinarizedMatrix() throws DecodeException {
        if (this.binarized == null) {
            // Any other BaseHolder fails here with a ClassCastException.
            BinarizerCache binarizer = (BinarizerCache) this.source;
            BitMatrix matrix = binarizer.matrix;
            // The cache keeps its own matrix, so a second binarizer over the same cache reuses the
            // finished matrix instead of recomputing it.
            if (matrix == null) {
                CroppedLumaSource luminanceSource = binarizer.handle;
                int width = luminanceSource.width;
                int height = luminanceSource.height;
                // Both sides must be at least 40, so a 100x30 image takes the global branch. The
                // limit also ensures at least 5 blocks per axis, which the 5x5 averaging below
                // needs.
                if (width >= 40 && height >= 40) {
                    // Large image: local thresholds computed per 8x8 block
                    byte[] luminances = luminanceSource.getMatrix();
                    // Block counts round up: a width of 100 gives 100>>3 = 12 with remainder 4, so
                    // 13 block columns.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        ++subWidth;
                    }

                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        ++subHeight;
                    }

                    int[][] blackPoints = new int[subHeight][subWidth];

                    for (int y = 0; y < subHeight; ++y) {
                        int yoffset = y << 3;
                        // The last block is pulled back to end at the image edge and overlaps its
                        // neighbour. With a height of 100, block 12 would start at 96; it moves to
                        // 92 and covers rows 92 to 99.
                        int maxYOffset = height - 8;
                        if (yoffset > maxYOffset) {
                            yoffset = maxYOffset;
                        }

                        for (int x = 0; x < subWidth; ++x) {
                            int xoffset = x << 3;
                            int maxXOffset = width - 8;
                            if (xoffset > maxXOffset) {
                                xoffset = maxXOffset;
                            }
                            // Index into the row-major luminance array, which has one byte per
                            // pixel and width bytes per row.
                            int offset = yoffset * width + xoffset;
                            int yy = 0;
                            int sum = 0;
                            int max = 0;
                            int min = 255;

                            while (yy < 8) {
                                for (int xx = 0; xx < 8; ++xx) {
                                    // Masking turns the signed byte into the range 0..255.
                                    int pixel = luminances[offset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }

                                // Once the block shows enough contrast only the sum of the remaining rows is needed
                                if (max - min > 24) {
                                    // This loop advances yy and offset itself and exits with yy at
                                    // 8. The outer increment then makes it 9 and ends the block.
                                    // The sum still covers all 64 pixels, while min and max stay
                                    // as they were.
                                    while (true) {
                                        ++yy;
                                        offset += width;
                                        if (yy >= 8) {
                                            break;
                                        }
                                        for (int xx = 0; xx < 8; ++xx) {
                                            sum += luminances[offset + xx] & 255;
                                        }
                                    }
                                }

                                ++yy;
                                offset += width;
                            }

                            // Shifting by 6 divides by the 64 pixels, so a sum of 6400 gives 100.
                            int average = sum >> 6;
                            if (max - min <= 24) {
                                // Flat block: take half the minimum unless the already computed neighbours suggest more
                                average = min / 2;
                                if (y > 0 && x > 0) {
                                    // The left block counts twice, the blocks above and upper-left
                                    // once each. Values 80, 60 and 40 give (160+60+40)/4 = 65. A
                                    // min of 50 then takes 65, while a min of 70 keeps 70/2 = 35.
                                    int neighbourAverage = (blackPoints[y][x - 1] * 2 + blackPoints[y - 1][x] + blackPoints[y - 1][x - 1]) / 4;
                                    if (min < neighbourAverage) {
                                        average = neighbourAverage;
                                    }
                                }
                            }

                            blackPoints[y][x] = average;
                        }
                    }

                    // Second pass over the same clamped block grid, this time setting pixels.
                    BitMatrix blackMatrix = new BitMatrix(width, height);
                    for (int y = 0; y < subHeight; ++y) {
                        int yoffset = y << 3;
                        int maxYOffset = height - 8;
                        if (yoffset > maxYOffset) {
                            yoffset = maxYOffset;
                        }

                        for (int x = 0; x < subWidth; ++x) {
                            int xoffset = x << 3;
                            int maxXOffset = width - 8;
                            if (xoffset > maxXOffset) {
                                xoffset = maxXOffset;
                            }

                            // Centre of the 5x5 neighbourhood, kept inside the grid
                            int left = subWidth - 3;
                            // With 13 block columns, x = 12 uses centre 10 and reads columns 8 to
                            // 12; x = 0 or 1 uses centre 2.
                            if (x < 2) {
                                left = 2;
                            } else if (x <= left) {
                                left = x;
                            }

                            int top = subHeight - 3;
                            if (y < 2) {
                                top = 2;
                            } else if (y <= top) {
                                top = y;
                            }

                            int sum = 0;
                            for (int z = -2; z <= 2; ++z) {
                                int[] blackRow = blackPoints[top + z];
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                            }

                            // Integer mean of the 25 block black points.
                            int average = sum / 25;
                            int offset = yoffset * width + xoffset;
                            int yy = 0;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; ++xx) {
                                    // Pixels at or below the threshold become black. Bits are only
                                    // ever set, so a pixel in an overlapping edge block is black
                                    // if either block's threshold marks it.
                                    if ((luminances[offset + xx] & 255) <= average) {
                                        blackMatrix.set(xoffset + xx, yoffset + yy);
                                    }
                                }
                                ++yy;
                                offset += width;
                            }
                        }
                    }

                    // Stored on the shared cache; both branches then converge on the read-back
                    // below.
                    binarizer.matrix = blackMatrix;
                } else {
                    // Small image: one global threshold from a histogram of sample rows
                    BitMatrixHolder:
                    {
                    }
                    BitMatrix blackMatrix = new BitMatrix(width, height);
                    // The buckets filled next are the cache's array, not a fresh one.
                    binarizer.prepareBuffers(width);
                    int[] buckets = binarizer.buckets;

                    // Samples four rows at 1/5 to 4/5 of the height, and only the middle three
                    // fifths of each row. A 100x30 image reads rows 6, 12, 18 and 24, columns 20
                    // to 79.
                    for (int i = 1; i < 5; ++i) {
                        byte[] row = luminanceSource.getRow(height * i / 5, binarizer.luminances);
                        int right = width * 4 / 5;

                        for (int x = width / 5; x < right; ++x) {
                            // Shifting by 3 gives 32 buckets of 8 levels each, so luminance 200
                            // lands in bucket 25.
                            ++buckets[(row[x] & 255) >> 3];
                        }
                    }

                    int blackPoint = BinarizerCache.findThreshold(buckets);
                    byte[] luminances = luminanceSource.getMatrix();

                    for (int y = 0; y < height; ++y) {
                        int offset = y * width;

                        for (int x = 0; x < width; ++x) {
                            // Only values strictly below the global threshold are black, unlike
                            // the block path, which also counts equality.
                            if ((luminances[offset + x] & 255) < blackPoint) {
                                blackMatrix.set(x, y);
                            }
                        }
                    }

                    binarizer.matrix = blackMatrix;
                }

                // Read back from the cache so a freshly built matrix and an already cached one
                // reach the same assignment.
                matrix = binarizer.matrix;
            }

            this.binarized = matrix;
        }

        return this.binarized;
    }

    public BitArray getBlackRow(int y, BitArray row) throws DecodeException {
        BinarizerCache binarizer = (BinarizerCache) this.source;
        CroppedLumaSource luminanceSource = binarizer.handle;
        int width = luminanceSource.width;
        // A row that is too small is replaced by a new BitArray of the image width. A large enough
        // row is reused after zeroing all its words, so callers must use the returned array.
        if (row.size < width) {
            row = new BitArray(width);
        } else {
            int length = row.bits.length;
            for (int i = 0; i < length; ++i) {
                row.bits[i] = 0;
            }
        }

        binarizer.prepareBuffers(width);
        // Only this row is read, into the cache's luminance buffer, and its histogram spans the
        // whole width.
        byte[] localLuminances = luminanceSource.getRow(y, binarizer.luminances);
        int[] localBuckets = binarizer.buckets;

        for (int x = 0; x < width; ++x) {
            ++localBuckets[(localLuminances[x] & 255) >> 3];
        }

        // The threshold is per row, so neighbouring rows may use different black points.
        int blackPoint = BinarizerCache.findThreshold(localBuckets);
        int left = localLuminances[0] & 255;
        int center = localLuminances[1] & 255;

        // The first and last pixels are never set. For example, left 100, centre 50 and right 100
        // give (200 - 200) / 2 = 0, which is black for any positive threshold.
        for (int x = 1; x < width - 1; ++x) {
            int right = localLuminances[x + 1] & 255;
            // Sharpened value of the centre pixel compared with the threshold
            if ((center * 4 - left - right) / 2 < blackPoint) {
                // Bit x lives in word x>>5 at position x&31, so x = 37 sets bit 5 of word 1.
                row.bits[x >> 5] |= 1 << (x & 31);
            }
            // Slides the three-pixel window one step to the right.
            left = center;
            center = right;
        }

        return row;
    }
}
