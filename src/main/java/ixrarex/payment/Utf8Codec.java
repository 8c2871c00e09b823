/*
 * Checks, decodes and encodes UTF-8 on byte arrays using signed byte comparisons, and encodes into
 * ByteBuffers through the inherited absolute-put encoder. partialValidate finishes a sequence cut
 * off in an earlier chunk, then hands the rest to validate. validate scans whole sequences and
 * returns 0, -1 or an unfinished sequence packed by Utf8Encoding. decodeUtf8 applies the same byte
 * checks but throws ProtocolException2 at the first bad or cut-off sequence. encodeUtf8 writes
 * into a bounded array range and throws when a char has no room or a surrogate has no partner.
 */
package ixrarex.payment;

import java.nio.ByteBuffer;

/**
 * UTF-8 over plain array indexing, as the Android runtime uses it. Overlong forms, surrogate code
 * points and code points above U+10FFFF are all rejected.
 */
public class Utf8Codec extends Utf8Impl {

    @Override
    public int partialValidate(int state, byte[] bytes, int index, int limit) {
        // A nonzero state holds the lead byte in its low byte, and any later bytes higher up; the
        // branches below read only the bytes still missing from the input.
        if (state != 0) {
            // Finish the sequence the state holds before scanning the rest.
            if (index >= limit) {
                // With no new bytes the state comes back unchanged, so an empty chunk never alters
                // the outcome.
                return state;
            }
            int byte1 = (byte) state;
            if (byte1 < (byte) 0xE0) {
                // One signed comparison covers both limits: continuation bytes are the only values
                // from (byte) 0x80 to (byte) 0xBF, so anything greater is ASCII or a lead byte. A
                // lead below C2 is a stray continuation byte or an overlong two-byte form.
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) {
                // A zero here means the state carried only the lead byte, so the second byte still
                // has to come from the input.
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
                    }
                }
                // E0 needs a second byte of at least A0 to rule out overlong forms, and ED needs
                // one below A0 to rule out encoded surrogates.
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                // A zero third byte means the state held at most two bytes, so it is read here; if
                // the chunk ends right after it, the three bytes are packed into a new state.
                if (byte3 == 0) {
                    byte3 = bytes[index++];
                    if (index >= limit) {
                        return Utf8Encoding.incompleteCodePoint(byte1, byte2, byte3);
                    }
                }
                // (byte1 << 28) + (byte2 - 0x90) keeps F0 90..BF and F1..F3 80..BF and F4 80..8F.
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || byte3 > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }
        // Finishing the carried sequence leaves index on a sequence boundary, which validate
        // requires.
        return validate(bytes, index, limit);
    }

    /**
     * Validates from a sequence boundary.
     */
    public static int validate(byte[] bytes, int index, int limit) {
        // Runs of ASCII, which are non-negative as signed bytes, are skipped in a tight loop
        // before the per-sequence checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (true) {
            if (index >= limit) {
                // 0 means the input ended exactly on a sequence boundary.
                return 0;
            }
            int byte1 = bytes[index++];
            if (byte1 >= 0) {
                continue;
            }
            if (byte1 < (byte) 0xE0) {
                if (index >= limit) {
                    // The lead byte is the chunk's last byte, so the unfinished sequence is
                    // returned as a state for the next partialValidate call.
                    return Utf8Encoding.partialCodePoint(bytes, index, limit);
                }
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) {
                // Two more bytes are needed: with the lead at 5, index is 6. A limit of 8 passes
                // (6 >= 7 is false), while a limit of 7 returns a partial state.
                if (index >= limit - 1) {
                    return Utf8Encoding.partialCodePoint(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                if (index >= limit - 2) {
                    return Utf8Encoding.partialCodePoint(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                // For F0 the shifted lead adds 0, so a second byte of 8F gives -1, which shifts to
                // -1 and is rejected as overlong. For F4 the lead adds 0x40000000, so 8F gives
                // 0x3FFFFFFF and passes, while 90 gives 0x40000000 and fails as beyond U+10FFFF.
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }
    }

    @Override
    public String decodeUtf8(byte[] bytes, int index, int size) throws ProtocolException2 {
        // Index, size and the bytes left after index + size are ORed, so one sign test catches any
        // of them being negative.
        if ((index | size | (bytes.length - index - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        int offset = index;
        int limit = offset + size;
        // Each input byte yields at most one char (a four-byte sequence yields two), so size chars
        // always suffice; the string takes only the outIndex chars used.
        char[] out = new char[size];
        int outIndex = 0;
        while (offset < limit) {
            byte byte1 = bytes[offset++];
            if (byte1 >= 0) {
                out[outIndex++] = (char) byte1;
            } else if (byte1 < (byte) 0xE0) {
                // Here a lead byte at the end of the range has no continuation and is invalid
                // rather than partial, unlike in validate.
                if (offset >= limit) {
                    throw invalidUtf8();
                }
                byte byte2 = bytes[offset++];
                if (byte1 < (byte) 0xC2 || byte2 > (byte) 0xBF) {
                    throw invalidUtf8();
                }
                // For example, C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
                out[outIndex++] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
            } else if (byte1 < (byte) 0xF0) {
                if (offset >= limit - 1) {
                    throw invalidUtf8();
                }
                byte byte2 = bytes[offset++];
                byte byte3 = bytes[offset++];
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || byte3 > (byte) 0xBF) {
                    throw invalidUtf8();
                }
                out[outIndex++] = (char) (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
            } else {
                if (offset >= limit - 2) {
                    throw invalidUtf8();
                }
                byte byte2 = bytes[offset++];
                byte byte3 = bytes[offset++];
                byte byte4 = bytes[offset++];
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || byte3 > (byte) 0xBF
                        || byte4 > (byte) 0xBF) {
                    throw invalidUtf8();
                }
                int codePoint = ((byte1 & 0x07) << 18) | ((byte2 & 0x3F) << 12) | ((byte3 & 0x3F) << 6) | (byte4 & 0x3F);
                // A code point above U+FFFF becomes a high and a low surrogate in the output.
                out[outIndex++] = Character.highSurrogate(codePoint);
                out[outIndex++] = Character.lowSurrogate(codePoint);
            }
        }
        return new String(out, 0, outIndex);
    }

    @Override
    public int encodeUtf8(CharSequence text, byte[] out, int offset, int length) {
        int utf16Length = text.length();
        int j = offset;
        int i = 0;
        int limit = offset + length;
        char c;
        // ASCII prefix: one byte per char.
        while (i < utf16Length && i + j < limit && (c = text.charAt(i)) < 0x80) {
            out[j + i] = (byte) c;
            i++;
        }
        if (i == utf16Length) {
            // All ASCII: the returned index is offset plus the char count, since each char took
            // one byte.
            return j + utf16Length;
        }
        j += i;
        for (; i < utf16Length; i++) {
            c = text.charAt(i);
            // Each branch also checks room for its full byte count, so a char that does not fit
            // writes nothing and falls through to the final else.
            if (c < 0x80 && j < limit) {
                out[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) {
                out[j++] = (byte) (0xC0 | (c >>> 6));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
                out[j++] = (byte) (0xE0 | (c >>> 12));
                out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) {
                char low;
                // A high surrogate needs a following low one; i is advanced past the low
                // surrogate, so the loop's increment moves on to the next char.
                if (i + 1 == utf16Length || !Character.isSurrogatePair(c, low = text.charAt(++i))) {
                    throw new InvalidSurrogateException(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                out[j++] = (byte) (0xF0 | (codePoint >>> 18));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // Out of room: an unpaired surrogate is reported as such, anything else as overflow.
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE
                        && (i + 1 == utf16Length || !Character.isSurrogatePair(c, text.charAt(i + 1)))) {
                    throw new InvalidSurrogateException(i, utf16Length);
                }
                // Any other char that lacks room is reported as an overflow at output index j.
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
        }
        // j is the index after the last byte written, not a count of bytes.
        return j;
    }

    @Override
    public void encodeUtf8Buffer(CharSequence text, ByteBuffer out) {
        // The absolute-put encoder writes through ByteBuffer.put, so any buffer works here.
        encodeUtf8BufferSafe(text, out);
    }

    /**
     * Returns the exception rather than throwing it; each caller throws what it gets.
     */
    public static ProtocolException2 invalidUtf8() {
        return new ProtocolException2("Protocol message had invalid UTF-8.");
    }
}
