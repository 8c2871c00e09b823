/*
 * Writes a char array to a stream as UTF-8, one to four bytes per char or surrogate pair, and
 * fails on a surrogate without its partner.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes UTF-16 chars as UTF-8 bytes; a surrogate pair becomes one four-byte sequence.
 */
public final class Utf8Encoder {

    public static void encode(char[] chars, OutputStream out) throws IOException {
        int i = 0;
        while (i < chars.length) {
            char ch = chars[i];
            // OutputStream.write keeps only the low eight bits of its int argument, so each call
            // emits one byte.
            if (ch < 0x80) {
                out.write(ch);
            } else if (ch < 0x800) {
                out.write(0xc0 | (ch >> 6));
                out.write(0x80 | (ch & 0x3f));
            } else if (ch >= 0xd800 && ch <= 0xdfff) {
                // A high surrogate must be followed by a low one.
                if (i + 1 >= chars.length || ch > 0xdbff) {
                    throw new IllegalStateException("invalid UTF-16 codepoint");
                }
                char low = chars[++i];
                if (low < 0xdc00 || low > 0xdfff) {
                    throw new IllegalStateException("invalid UTF-16 codepoint");
                }
                // For example, D83D DE00 gives ((0x3D << 10) | 0x200) + 0x10000 = 0x1F600.
                int codePoint = (((ch & 0x3ff) << 10) | (low & 0x3ff)) + 0x10000;
                out.write(0xf0 | (codePoint >> 18));
                out.write(0x80 | ((codePoint >> 12) & 0x3f));
                out.write(0x80 | ((codePoint >> 6) & 0x3f));
                out.write(0x80 | (codePoint & 0x3f));
            } else {
                // The remaining chars below U+10000 take three bytes.
                out.write(0xe0 | (ch >> 12));
                out.write(0x80 | ((ch >> 6) & 0x3f));
                out.write(0x80 | (ch & 0x3f));
            }
            // After a pair, this step moves past the low surrogate already read above.
            i++;
        }
    }
}
