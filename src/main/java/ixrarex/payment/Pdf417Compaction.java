/*
 * Implements PDF417 text, byte and numeric compaction, each appending codewords as chars to a
 * caller's StringBuilder. Text compaction tracks a submode across characters and packs value pairs
 * base 30. Byte compaction turns six-byte groups into five base-900 codewords, and numeric
 * compaction converts digit runs to base 900. The static block builds reverse lookups from each
 * alphabet, and these drive the mixed-table and submode 3 tests.
 */
package ixrarex.payment;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.List;

public final class Pdf417Compaction {
    public static final byte[] alphabetA = {};

    public static final byte[] alphabetB = {};

    /**
     * These tables are indexed by char code, so only characters below 128 can be looked up. Each
     * slot holds the character's position in its alphabet, or -1.
     */
    public static final byte[] reverseAlphabetA = new byte[128];
    public static final byte[] reverseAlphabetB = new byte[128];
    public static final List<String> charsetNames = Arrays.asList("", "");

    static {
        // Filling with -1 first marks every character absent. Only positive alphabet entries are
        // then recorded, so byte 0 is never mapped.
        Arrays.fill(reverseAlphabetA, (byte) -1);
        for (byte b = 0; b < alphabetA.length; b = (byte) (b + 1)) {
            byte c = alphabetA[b];
            if (c > 0) {
                reverseAlphabetA[c] = b;
            }
        }

        Arrays.fill(reverseAlphabetB, (byte) -1);
        for (byte b = 0; b < alphabetB.length; b = (byte) (b + 1)) {
            byte c = alphabetB[b];
            if (c > 0) {
                reverseAlphabetB[c] = b;
            }
        }

    }

    /**
     * Encodes count characters from startpos, starting in initialSubmode, and returns the final
     * submode so a later segment can resume in it. A submode change writes a value and re-reads
     * the same character via continue, so idx advances only when that character's own value is
     * written. count must be at least 1, because a character is read before count is checked.
     */
    public static int encodeText(CharSequence msg, int startpos, int count, StringBuilder sb, int initialSubmode) {
        StringBuilder tmp = new StringBuilder(count);
        int submode = initialSubmode;
        int idx = 0;

        while (true) {
            char ch = msg.charAt(startpos + idx);
            switch (submode) {
                case 0:
                    if (isTextUpper(ch)) {
                        if (ch == ' ') {
                            tmp.append('\u001a');
                        } else {
                            // Upper letters become their offset from 'A' (for example, 'C' gives
                            // 2), and a space gives 26.
                            tmp.append((char) (ch - 65));
                        }
                    } else if (isTextLower(ch)) {
                        tmp.append('\u001b');
                        submode = 1;
                        continue;
                    } else if (isMixedTextChar(ch)) {
                        tmp.append('\u001c');
                        submode = 2;
                        continue;
                    } else {
                        // Any other character is written as 29 followed by its alphabetB index,
                        // and the submode does not change.
                        tmp.append('\u001d');
                        tmp.append((char) reverseAlphabetB[ch]);
                    }
                    break;
                case 1:
                    if (isTextLower(ch)) {
                        if (ch == ' ') {
                            tmp.append('\u001a');
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else if (isTextUpper(ch)) {
                        // Here 27 precedes the value of one upper letter and the submode stays 1,
                        // so only that character is affected.
                        tmp.append('\u001b');
                        tmp.append((char) (ch - 65));
                    } else if (isMixedTextChar(ch)) {
                        tmp.append('\u001c');
                        submode = 2;
                        continue;
                    } else {
                        tmp.append('\u001d');
                        tmp.append((char) reverseAlphabetB[ch]);
                    }
                    break;
                case 2:
                    if (isMixedTextChar(ch)) {
                        tmp.append((char) reverseAlphabetA[ch]);
                    } else if (isTextUpper(ch)) {
                        tmp.append('\u001c');
                        submode = 0;
                        continue;
                    } else if (isTextLower(ch)) {
                        tmp.append('\u001b');
                        submode = 1;
                        continue;
                    } else if (startpos + idx + 1 < count && reverseAlphabetB[msg.charAt(startpos + idx + 1)] != -1) {
                        tmp.append('\u0019');
                        submode = 3;
                        continue;
                    } else {
                        tmp.append('\u001d');
                        tmp.append((char) reverseAlphabetB[ch]);
                    }
                    break;
                default:
                    // Submode 3 writes alphabetB indexes until a character outside that alphabet
                    // appears, then writes 29 and re-examines that character in submode 0.
                    if (reverseAlphabetB[ch] != -1) {
                        tmp.append((char) reverseAlphabetB[ch]);
                        break;
                    }

                    tmp.append('\u001d');
                    submode = 0;
                    continue;
            }

            ++idx;
            if (idx >= count) {
                // pack the collected values in pairs, padding an odd tail with 29
                int h = 0;
                int len = tmp.length();

                for (int i = 0; i < len; ++i) {
                    boolean odd = i % 2 != 0;
                    if (odd) {
                        // Each pair becomes first*30+second; for example, values 2 and 26 give 86.
                        // A lone last value of 7 is padded to 7*30+29 = 239.
                        h = h * 30 + tmp.charAt(i);
                        sb.append((char) h);
                    } else {
                        h = tmp.charAt(i);
                    }
                }

                if (len % 2 != 0) {
                    sb.append((char) (h * 30 + 29));
                }

                return submode;
            }
        }
    }

    public static void encodeBytes(byte[] msg, int startpos, int count, int initialSubmode, StringBuilder sb) {
        // A single byte in submode 0 gets one marker, a count divisible by six gets a second, and
        // any other count gets a third.
        if (count == 1 && initialSubmode == 0) {
            sb.append('\u0391');
        } else if (count % 6 == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }

        int i;
        if (count >= 6) {
            char[] chars = new char[5];

            // each group of 6 bytes becomes 5 base-900 values
            for (i = startpos; startpos + count - i >= 6; i += 6) {
                long t = 0L;

                for (int l = 0; l < 6; ++l) {
                    // Six bytes form a 48-bit big-endian value that fits in a long. Masking with
                    // 255 keeps negative bytes unsigned.
                    t = (t << 8) + (long) (msg[i + l] & 255);
                }

                for (int l = 0; l < 5; ++l) {
                    chars[l] = (char) (int) (t % 900L);
                    t /= 900L;
                }

                // Base-900 digits come out least significant first, so they are written in
                // reverse.
                for (int l = 4; l >= 0; --l) {
                    sb.append(chars[l]);
                }
            }
        } else {
            i = startpos;
        }

        // The remaining bytes (fewer than six, or all of them when count is below six) are written
        // as values 0-255.
        for (; i < startpos + count; ++i) {
            char ch = (char) (msg[i] & 255);
            sb.append(ch);
        }

    }

    public static void encodeNumeric(String msg, int startpos, int count, StringBuilder sb) {
        int idx = 0;
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);

        while (true) {
            while (idx < count) {
                tmp.setLength(0);
                int len = Math.min(44, count - idx);
                // Prefixing '1' keeps leading zeros. For example, "05" becomes 105 and one
                // codeword 105, whereas "5" alone would give 15. A non-digit makes BigInteger
                // throw NumberFormatException.
                String part = '1' + msg.substring(startpos + idx, startpos + idx + len);

                BigInteger bigint;
                int i;
                // Each chunk of at most 44 digits is reduced by mod and divide by 900, least
                // significant first, and the result is appended in reverse below.
                for (bigint = new BigInteger(part); !bigint.equals(zero); bigint = bigint.divide(num900)) {
                    i = bigint.mod(num900).intValue();
                    tmp.append((char) i);
                }

                idx += len;
                i = tmp.length();

                while (true) {
                    --i;
                    if (i < 0) {
                        break;
                    }

                    sb.append(tmp.charAt(i));
                }
            }

            return;
        }
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isMixedTextChar(char ch) {
        return reverseAlphabetA[ch] != -1;
    }

    public static boolean isTextLower(char ch) {
        return ch == ' ' || ch >= 'a' && ch <= 'z';
    }

    public static boolean isTextUpper(char ch) {
        return ch == ' ' || ch >= 'A' && ch <= 'Z';
    }

    public static boolean isPrintable(char ch) {
        return ch == '\t' || ch == '\n' || ch == '\r' || ch >= ' ' && ch <= '~';
    }

    /**
     * With no charset given, each name in charsetNames is tried and the last one that resolves is
     * kept. ProcessException is thrown if none resolves.
     */
    public static byte[] getBytes(String msg, Charset charset) throws ProcessException {
        if (charset == null) {
            for (String charsetName : charsetNames) {
                try {
                    charset = Charset.forName(charsetName);
                } catch (UnsupportedCharsetException ignored) {
                }
            }

            if (charset == null) {
                throw new ProcessException("No support for any encoding: " + charsetNames);
            }
        }

        return msg.getBytes(charset);
    }
}
