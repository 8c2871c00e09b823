/*
 * Encodes an even-length digit string as ITF. encode accepts only BarcodeFormat.ITF before
 * deferring to the superclass, and encodeContent lays out the start pattern, one chunk per digit
 * pair and the end pattern, each appended at the running position.
 */
package ixrarex.payment;

import java.util.Map;

/**
 * Creates code for {@link BarcodeFormat#ITF} (Interleaved 2 of 5) format and returns a {@link BitMatrix}
 */
public final class ItfEncoder extends UpcEanWriter {

    /**
     * Start pattern
     */
    public static final int[] START_PATTERN = {1, 1, 1, 1};
    /**
     * End pattern
     */
    public static final int[] END_PATTERN = {3, 1, 1};

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) throws ProcessException {
        if (format != BarcodeFormat.ITF) {
            throw new IllegalArgumentException("Can only encode ITF, but got " + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encodeContent(String contents) {
        int length = contents.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("The lenght of the input should be even");
        }
        if (length > 80) {
            throw new IllegalArgumentException(
                    "Requested contents should be less than 80 digits long, but got " + length);
        }

        // The array allots 4 + 5 = 9 entries to the start and end patterns and 9 to each digit, so
        // six digits give 9 + 54 = 63 entries and empty input gives just the 9.
        boolean[] result = new boolean[9 + 9 * length];
        int pos = BarcodeWriter.appendPattern(result, 0, START_PATTERN, true);
        for (int i = 0; i < length; i += 2) {
            // A non-digit makes Character.digit return -1, and the PATTERNS lookup then throws
            // ArrayIndexOutOfBoundsException.
            int one = Character.digit(contents.charAt(i), 10);
            int two = Character.digit(contents.charAt(i + 1), 10);
            // Only slots 0 to 9 are filled: the first digit's five widths go to the even slots and
            // the second digit's to the odd slots, interleaving them, and the last eight slots
            // stay 0.
            int[] encoding = new int[18];
            for (int j = 0; j < 5; j++) {
                encoding[j * 2] = ItfReader.PATTERNS[one][j];
                encoding[j * 2 + 1] = ItfReader.PATTERNS[two][j];
            }
            pos += BarcodeWriter.appendPattern(result, pos, encoding, true);
        }
        BarcodeWriter.appendPattern(result, pos, END_PATTERN, true);
        return result;
    }
}
