/*
 * Chooses the next Data Matrix encodation for a message by simulating, character by character from
 * startPos, what each of the six modes would cost in codewords, and returns the cheapest as soon
 * as one clearly wins. The costs in charCounts are fractional because C40, TEXT and X12 pack three
 * characters into two codewords and EDIFACT packs four into three. findMinimums rounds these costs
 * up to whole codewords and marks the cheapest modes, and getMinimumCount tells whether that
 * winner is unique. The class holds no state.
 */
package ixrarex.payment;

import java.util.Arrays;

/**
 * Picks the Data Matrix encodation that packs the rest of a message best (the look-ahead test of
 * ISO/IEC 16022, annex P): from startPos it counts, per mode, the codewords the characters would
 * cost and answers the cheapest mode. The modes are numbered as the encoders' getMode answers them
 * (C40ModeEncoder is 1).
 */
public final class EncodingModeSelector {
    /**
     * The mode numbers double as indexes into the six-slot cost arrays, so their order must match
     * those arrays.
     */
    public static final int ASCII = 0;
    public static final int C40 = 1;
    public static final int TEXT = 2;
    public static final int X12 = 3;
    public static final int EDIFACT = 4;
    public static final int BASE256 = 5;

    private EncodingModeSelector() {
    }

    public static int lookAhead(CharSequence msg, int startPos, int currentMode) {
        // At or past the end nothing is left to encode, so the current mode stays.
        if (startPos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        // Leaving the current mode costs a latch codeword, staying costs nothing.
        if (currentMode == ASCII) {
            // Starting in ASCII, every other mode costs one latch codeword; BASE256's 1.25 rounds
            // up to two codewords in findMinimums.
            charCounts = new float[] {0, 1, 1, 1, 1, 1.25f};
        } else {
            // From a non-ASCII mode, returning to ASCII costs one unlatch and any other mode costs
            // an unlatch plus a latch, so currentMode TEXT gives {1, 2, 0, 2, 2, 2.25}.
            charCounts = new float[] {1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }

        int charsProcessed = 0;
        while (true) {
            // The whole rest was read without an early decision. ASCII wins whenever it ties for
            // cheapest, then a single cheapest mode wins in the order BASE256, EDIFACT, TEXT, X12,
            // and any other tie falls to C40.
            if (startPos + charsProcessed == msg.length()) {
                byte[] mins = new byte[6];
                int[] intCharCounts = new int[6];
                int min = findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = getMinimumCount(mins);
                if (intCharCounts[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1 && mins[BASE256] > 0) {
                    return BASE256;
                }
                if (minCount == 1 && mins[EDIFACT] > 0) {
                    return EDIFACT;
                }
                if (minCount == 1 && mins[TEXT] > 0) {
                    return TEXT;
                }
                if (minCount == 1 && mins[X12] > 0) {
                    return X12;
                }
                return C40;
            }

            char c = msg.charAt(startPos + charsProcessed);
            charsProcessed++;

            // Two digits share one ASCII codeword, so each digit adds a half. Any other character
            // first rounds up a pending half, so a lone digit still costs a full codeword: "1A"
            // goes 0.5, then 1, then 2.
            if (isDigit(c)) {
                charCounts[ASCII] += 0.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII] += 2.0f;
            } else {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII]++;
            }

            // Native characters pack three per two codewords (2/3 each); other characters need a
            // shift value, which doubles the cost, and extended ones need a further upper shift.
            if (isNativeC40(c)) {
                charCounts[C40] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[C40] += 8.0f / 3.0f;
            } else {
                charCounts[C40] += 4.0f / 3.0f;
            }

            if (isNativeText(c)) {
                charCounts[TEXT] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[TEXT] += 8.0f / 3.0f;
            } else {
                charCounts[TEXT] += 4.0f / 3.0f;
            }

            // X12 has no shift set, so characters outside it are charged far more than in C40 or
            // TEXT.
            if (isNativeX12(c)) {
                charCounts[X12] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[X12] += 13.0f / 3.0f;
            } else {
                charCounts[X12] += 10.0f / 3.0f;
            }

            // EDIFACT packs four values into three codewords, so it costs 3/4 per character in the
            // range space through '^'.
            if (isNativeEdifact(c)) {
                charCounts[EDIFACT] += 3.0f / 4.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[EDIFACT] += 17.0f / 4.0f;
            } else {
                charCounts[EDIFACT] += 13.0f / 4.0f;
            }

            // Each byte in BASE256 costs exactly one codeword.
            charCounts[BASE256]++;

            // Early decisions wait until at least four characters are read, and when no rule below
            // fires the loop reads another character.
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = getMinimumCount(mins);

                if (intCharCounts[ASCII] < intCharCounts[BASE256]
                        && intCharCounts[ASCII] < intCharCounts[C40]
                        && intCharCounts[ASCII] < intCharCounts[TEXT]
                        && intCharCounts[ASCII] < intCharCounts[X12]
                        && intCharCounts[ASCII] < intCharCounts[EDIFACT]) {
                    return ASCII;
                }
                // BASE256 also wins when the cheapest set holds only ASCII and BASE256 together, a
                // tie that the strict ASCII test above lets through.
                if (intCharCounts[BASE256] < intCharCounts[ASCII]
                        || mins[C40] + mins[TEXT] + mins[X12] + mins[EDIFACT] == 0) {
                    return BASE256;
                }
                if (minCount == 1 && mins[EDIFACT] > 0) {
                    return EDIFACT;
                }
                if (minCount == 1 && mins[TEXT] > 0) {
                    return TEXT;
                }
                if (minCount == 1 && mins[X12] > 0) {
                    return X12;
                }
                // C40 must undercut ASCII, BASE256, EDIFACT and TEXT by more than one codeword;
                // X12 is compared separately below.
                if (intCharCounts[C40] + 1 < intCharCounts[ASCII]
                        && intCharCounts[C40] + 1 < intCharCounts[BASE256]
                        && intCharCounts[C40] + 1 < intCharCounts[EDIFACT]
                        && intCharCounts[C40] + 1 < intCharCounts[TEXT]) {
                    if (intCharCounts[C40] < intCharCounts[X12]) {
                        return C40;
                    }
                    if (intCharCounts[C40] == intCharCounts[X12]) {
                        // A tie goes to X12 only if an X12 terminator or separator follows before
                        // a character X12 can't hold.
                        int p = startPos + charsProcessed + 1;
                        // The scan begins one character past the last character counted.
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /** Rounds the counts up into intCharCounts and marks in mins the modes with the least. */
    private static int findMinimums(float[] charCounts, int[] intCharCounts, int min, byte[] mins) {
        // mins is cleared on each call and again whenever a lower count appears, so it marks only
        // modes at the final minimum. For example, rounded counts {3, 4, 3, 5, 5, 4} give min 3
        // with ASCII and TEXT marked, a minimum count of two.
        Arrays.fill(mins, (byte) 0);
        for (int i = 0; i < 6; i++) {
            intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            int current = intCharCounts[i];
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static int getMinimumCount(byte[] mins) {
        int minCount = 0;
        for (int i = 0; i < 6; i++) {
            minCount += mins[i];
        }
        return minCount;
    }

    static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Only 128 to 255 counts as extended; characters above that range fall to the plain branches.
     */
    static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    private static boolean isNativeC40(char ch) {
        return ch == ' ' || isDigit(ch) || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return ch == ' ' || isDigit(ch) || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || ch == ' ' || isDigit(ch) || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isX12TermSep(char ch) {
        return ch == '\r' || ch == '*' || ch == '>';
    }

    private static boolean isNativeEdifact(char ch) {
        // Space through '^' are the 63 characters EDIFACT holds directly.
        return ch >= ' ' && ch <= '^';
    }
}
