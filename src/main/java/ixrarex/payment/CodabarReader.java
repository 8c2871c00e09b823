/*
 * Decodes one Codabar barcode from a single row of pixels. decodePattern turns the row into
 * alternating white and black run widths through addCounter. It then scans odd offsets for a start
 * character with toNarrowWidePattern and reads further characters eight runs apart until a second
 * start/stop character appears. It checks the surrounding whitespace, tests every bar and space
 * width against ranges derived from the whole symbol, maps indexes to ALPHABET and returns the
 * text with left and right result points. counters, counterLength and decodedChars are instance
 * state reset on each call, so one reader must not decode two rows at once.
 */
package ixrarex.payment;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends AbstractBarcodeReader {
    /**
     * Index i in ALPHABET and in CHARACTER_ENCODINGS describes the same character; the decoder
     * stores indexes and maps them to letters only at the end.
     */
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    /**
     * The only characters accepted as the first or last character of a symbol.
     */
    public static final char[] STARTEND_CHARS = {'A', 'B', 'C', 'D'};

    /**
     * Linear scan; a null array yields false.
     */
    public static boolean arrayContains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each entry is a 7-bit narrow/wide pattern for the ALPHABET character at the same index,
     * compared with toNarrowWidePattern's output; the first element maps to bit 64 and the last to
     * bit 1.
     */
    public static final int[] CHARACTER_ENCODINGS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E, // -$:/.+ABCD
    };

    /**
     * Holds ALPHABET indexes stored as chars while decoding, and letters afterwards.
     */
    public final StringBuilder decodedChars = new StringBuilder(20);
    /**
     * Run widths; even indexes are white runs and odd ones black, because counting starts at the
     * first white pixel.
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    @Override
    public DecodeResult decodePattern(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws DecodeException {
        // Clears the previous call's state so that run indexes start at zero.
        Arrays.fill(counters, 0);
        counterLength = 0;
        // counters[0] is always a white run; a row with no white pixel fails at once.
        int nextStart = row.getNextUnset(0);
        final int end = row.size;

        if (nextStart >= end) {
            throw DecodeException.INSTANCE;
        }

        // Count the lengths of the white/black runs
        int runningCount = 0;

        boolean isWhite = true;
        for (int i = nextStart; i < end; i++) {
            // The xor is true exactly when the pixel matches the current run's colour, since a set
            // bit is black; otherwise the run ends and a new run of length 1 begins. Example:
            // white, white, black gives counters 2 then 1.
            if (row.get(i) ^ isWhite) {
                runningCount++;
            } else {
                addCounter(runningCount);
                isWhite = !isWhite;
                runningCount = 1;
            }
        }
        // Flushes the last run after the loop.
        addCounter(runningCount);

        // Look for a start character
        for (int i = 1; i < counterLength; i += 2) {
            // Only odd indexes, the black runs, can begin a character.
            int charOffset = toNarrowWidePattern(i);
            if (charOffset != -1 && arrayContains(STARTEND_CHARS, ALPHABET[charOffset])) {

                // The whitespace before the start character must be at least
                // half as wide as the character itself
                int patternSize = 0;
                // Sums the seven runs of the candidate; toNarrowWidePattern returned an index, so
                // i + 7 is still below counterLength.
                for (int j = i; j < i + 7; j++) {
                    patternSize += counters[j];
                }

                // At i == 1 the preceding run is the row's first white run and is accepted at any
                // width; otherwise, for example, a character 20 wide needs a white run of at least
                // 10 before it.
                if (i == 1 || counters[i - 1] >= patternSize / 2) {
                    decodedChars.setLength(0); // remove whatever 'data' that matched partially the start string above
                    int loopTemp2 = i;

                    do {
                        final int pattern = toNarrowWidePattern(loopTemp2);
                        if (pattern == -1) {
                            throw DecodeException.INSTANCE;
                        }
                        // Stores the ALPHABET index, not the letter, for the CHARACTER_ENCODINGS
                        // lookups below.
                        final char charCode = (char) pattern;
                        decodedChars.append(charCode);
                        // Seven elements plus the one space between characters.
                        loopTemp2 = loopTemp2 + 8;

                        // Found both start/stop points
                        if (decodedChars.length() > 1 && arrayContains(STARTEND_CHARS, ALPHABET[pattern])) {
                            break;
                        }
                    } while (loopTemp2 < counterLength);

                    // The run just after the last character, that is, its trailing whitespace.
                    int lastPatternSize = counters[loopTemp2 - 1];

                    // The trailing whitespace must be at least half as wide
                    // as the last character
                    int maxTrailingWhitespace = 0;

                    // Adds the last character's seven runs, at loopTemp2 - 8 through loopTemp2 -
                    // 2.
                    for (int j = -8; j < -1; j++) {
                        maxTrailingWhitespace = maxTrailingWhitespace + counters[loopTemp2 + j];
                    }

                    // Check for whitespace
                    if (loopTemp2 < counterLength && lastPatternSize < maxTrailingWhitespace / 2) {
                        throw DecodeException.INSTANCE;
                    }

                    // Validate the result

                    int[] sizes = {0, 0, 0, 0};
                    int[] counts = {0, 0, 0, 0};

                    // Number of characters after the first; both loops below visit every decoded
                    // character.
                    final int maxLoops = decodedChars.length() - 1;
                    // Sum the widths of the narrow and wide bars and spaces
                    int pos = i;
                    for (int j = 0; true; j++) {
                        final char decodedChar = decodedChars.charAt(j);
                        int charEncoding = CHARACTER_ENCODINGS[(int) decodedChar];
                        // Each character is encoded by 7 bars and spaces
                        for (int k = 6; k >= 0; k--) {
                            // Index 0 is a narrow bar, 1 a narrow space, 2 a wide bar and 3 a wide
                            // space. k even is a bar because i is odd, and the low encoding bit
                            // marks wide, read from the last element backwards.
                            int pattern = (charEncoding & 1) * 2 + (k & 1);
                            sizes[pattern] += counters[pos + k];
                            counts[pattern]++;
                            charEncoding >>= 1;
                        }

                        if (j >= maxLoops) {
                            break;
                        }
                        pos = pos + 8;
                    }

                    // Derive the allowed width range of each kind of element
                    float[] lengths = new float[4];
                    float[] maxes2 = new float[4];

                    // Narrow elements may range from 0 to the midpoint of the average narrow and
                    // wide widths of the same colour. Wide ones range from that midpoint to twice
                    // their width sum plus 1.5, divided by their count. Example: wide bars summing
                    // 12 over 4 and narrow bars summing 4 over 4 give narrow 0..2 and wide
                    // 2..6.375.
                    for (int j = 0; j < 2; j++) {
                        lengths[j] = 0;
                        int j2 = j + 2;
                        lengths[j2] = ((float) sizes[j2] / counts[j2] + (float) sizes[j] / counts[j]) / 2.0f;
                        maxes2[j] = lengths[j2];
                        maxes2[j2] = ((sizes[j2] * 2.0f) + 1.5f) / counts[j2];
                    }
                    // Check every element against its range
                    pos = i;
                    for (int j = 0; true; j++) {
                        final char decodedChar = decodedChars.charAt(j);
                        int charEncoding = CHARACTER_ENCODINGS[(int) decodedChar];
                        // Each character is encoded by 7 bars and spaces
                        for (int k = 6; k >= 0; k--) {
                            int pattern = (charEncoding & 1) * 2 + (k & 1);
                            float temp = counters[pos + k];
                            // A single element outside its range rejects the whole row.
                            if (temp < lengths[pattern] || temp > maxes2[pattern]) {
                                throw DecodeException.INSTANCE;
                            }
                            charEncoding >>= 1;
                        }
                        if (j >= maxLoops) {
                            break;
                        }

                        pos = pos + 8;
                    }

                    for (int j = 0; j < decodedChars.length(); j++) {
                        // Indexes become letters here, so the start/stop checks below compare
                        // letters.
                        decodedChars.setCharAt(j, ALPHABET[(int) decodedChars.charAt(j)]);
                    }
                    char startchar = decodedChars.charAt(0);
                    if (!arrayContains(STARTEND_CHARS, startchar)) {
                        throw DecodeException.INSTANCE;
                    }
                    char endchar = decodedChars.charAt(decodedChars.length() - 1);
                    if (!arrayContains(STARTEND_CHARS, endchar)) {
                        throw DecodeException.INSTANCE;
                    }
                    if (decodedChars.length() <= 3) {
                        // Almost surely a false positive ( start + stop + at least 1 character)
                        throw DecodeException.INSTANCE;
                    }

                    // Strip start/stop characters unless they are requested
                    if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        decodedChars.deleteCharAt(decodedChars.length() - 1);
                        decodedChars.deleteCharAt(0);
                    }

                    // left sums the run widths before the start character; right adds the runs up
                    // to the last character's final bar, leaving out its trailing space.
                    int runningCount1 = 0;
                    for (int j = 0; j < i; j++) {
                        runningCount1 = runningCount1 + counters[j];
                    }
                    float left = (float) runningCount1;
                    for (int j = i; j < loopTemp2 - 1; j++) {
                        runningCount1 = runningCount1 + counters[j];
                    }
                    final float right = (float) runningCount1;
                    return new DecodeResult(decodedChars.toString(), null, new ResultPoint[]{
                            new ResultPoint(left, (float) rowNumber),
                            new ResultPoint(right, (float) rowNumber)}, BarcodeFormat.CODABAR);
                }
            }
        }
        // Reached only when no odd offset produced an acceptable start character.
        throw DecodeException.INSTANCE;
    }

    /**
     * Doubles the array as soon as it fills, so the next call always has a free slot; for example,
     * the 80th counter grows the array to 160.
     */
    public final void addCounter(int counter) {
        counters[counterLength] = counter;
        counterLength++;
        if (counterLength >= counters.length) {
            int[] temp = new int[counterLength * 2];
            System.arraycopy(counters, 0, temp, 0, counterLength);
            counters = temp;
        }
    }

    /**
     * Returns the CHARACTER_ENCODINGS index matching the seven runs at position, or -1 when fewer
     * than eight runs remain or when no encoding matches.
     */
    public final int toNarrowWidePattern(int position) {
        final int end = position + 7;
        if (end >= counterLength) {
            return -1;
        }

        final int[] theCounters = counters;

        int loopTemp1 = Integer.MAX_VALUE;
        int elementWidth = 0;

        // Bars at even offsets and spaces at odd offsets get separate thresholds, each halfway
        // between the narrowest and widest run of that colour; for example, bars 2, 6, 2, 2 give a
        // threshold of 4.
        for (int i = position; i < end; i += 2) {
            final int length1 = theCounters[i];

            if (length1 < loopTemp1) {
                loopTemp1 = length1;
            }

            if (length1 > elementWidth) {
                elementWidth = length1;
            }

        }
        final int penIsDown1 = (loopTemp1 + elementWidth) / 2;

        int elementWidth1 = 0;
        int loopTemp = Integer.MAX_VALUE;
        for (int i2 = position + 1; i2 < end; i2 = i2 + 2) {
            final int length1 = theCounters[i2];

            if (length1 < loopTemp) {
                loopTemp = length1;
            }

            if (length1 > elementWidth1) {
                elementWidth1 = length1;
            }
        }
        final int loopTemp3 = (loopTemp + elementWidth1) / 2;
        // Elements wider than the middle of their range count as wide
        int pattern = 0;
        int i3 = 0;
        // j is shifted before use, so element 0 sets bit 64 and element 6 sets bit 1; only widths
        // strictly above the threshold count as wide.
        for (int j = 128; i3 < 7; i3++) {

            elementWidth = ((i3 & 1) == 0) ? penIsDown1 : loopTemp3;

            j >>= 1;
            if (theCounters[position + i3] > elementWidth) {
                pattern |= j;
            }
        }

        // Linear search; the first equal encoding wins.
        int index = 0;
        while (true) {
            if (index >= CHARACTER_ENCODINGS.length) {
                return -1;
            }
            if (CHARACTER_ENCODINGS[index] == pattern) {
                return index;
            }
            index++;
        }
    }

}
