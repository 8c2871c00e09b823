/*
 * UTF-8 helpers. Validation and encoding delegate to one implementation chosen at class load: the
 * Unsafe-based one when Unsafe byte access is available and the runtime is not Android, otherwise
 * the array codec. encodedLength counts output bytes in plain Java. The partialCodePoint helpers
 * pack the bytes of an unfinished multi-byte sequence into one int state. encodeUtf8Buffer picks
 * its path by buffer kind: array-backed, direct, or neither.
 */
package ixrarex.payment;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Encoding {
    public static final Utf8Impl impl;

    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        // True only when partialValidate, started from state 0, also ends in state 0.
        return impl.partialValidate(0, bArr, i, i2) == 0;
    }

    public static int partialCodePoint(byte[] bArr, int i, int i2) {
        int incompleteCodePoint;
        // The lead byte sits just before index i, and i2 - i counts the bytes that follow it
        // within the limit.
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 == 0) {
            // Example: lead byte -30 with nothing after it returns -30 as the state, while any
            // lead byte above -12 returns -1.
            if (b > -12) {
                incompleteCodePoint = -1;
            } else {
                incompleteCodePoint = b;
            }
            return incompleteCodePoint;
        } else if (i3 == 1) {
            byte b2 = bArr[i];
            if (b > -12 || b2 > -65) {
                return -1;
            }
            // Lead byte in the low 8 bits, next byte shifted 8. Example: -30 and -100 give -30 ^
            // -25600 = 25570.
            return b ^ (b2 << 8);
        } else if (i3 == 2) {
            return incompleteCodePoint(b, bArr[i], bArr[i + 1]);
        } else {
            // Callers must leave only 0, 1 or 2 bytes after the lead byte; any other count,
            // negative included, ends here.
            throw new AssertionError();
        }
    }

    static {
        boolean z = true;
        boolean z2 = Fields.UNSAFE_AVAILABLE && Fields.UNSAFE_BYTE_ACCESS;
        if (!z2 || EnvironmentCheck.isAndroidRuntime()) {
            z = false;
        }
        if (z) {
            impl = new UnsafeUtf8Impl();
        } else {
            impl = new Utf8Codec();
        }
    }

    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int i = 0;
        // Skips leading ASCII; each such char is already counted as one byte by starting the total
        // at length.
        while (i < length && charSequence.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (true) {
            if (i >= length) {
                break;
            }
            char charAt = charSequence.charAt(i);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 for c of 128 or more and 0 otherwise. For example, 233
                // gives -106, whose sign bit is 1, so a two-byte char adds one extra byte.
                i2 += (127 - charAt) >>> 31;
                i++;
            } else {
                // The first char at 2048 or above switches to this loop, which handles three-byte
                // chars and surrogate pairs up to the end.
                int length2 = charSequence.length();
                int i3 = 0;
                while (i < length2) {
                    char charAt2 = charSequence.charAt(i);
                    if (charAt2 < 2048) {
                        i3 += (127 - charAt2) >>> 31;
                    } else {
                        // Three-byte chars add two bytes beyond the base count. For a valid pair
                        // the high surrogate adds 2 and the low one is skipped, so the two chars
                        // total four bytes.
                        i3 += 2;
                        if ('\ud800' <= charAt2 && charAt2 <= 57343) {
                            // An unpaired or reversed surrogate gives back a code point below
                            // 65536 and is rejected.
                            if (Character.codePointAt(charSequence, i) < 65536) {
                                throw new InvalidSurrogateException(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i2 += i3;
                break;
            }
        }
        // a sum below the input length means the int overflowed
        if (i2 < length) {
            // Adding 2^32 reports the wrapped total as the positive value it would have had.
            long j2 = ((long) i2) + 4294967296L;
            StringBuilder sb = new StringBuilder(54);
            sb.append("UTF-8 length does not fit in int: ");
            sb.append(j2);
            throw new IllegalArgumentException(sb.toString());
        }
        return i2;
    }

    public static int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        return impl.encodeUtf8(charSequence, bArr, i, i2);
    }

    public static void encodeUtf8Buffer(CharSequence charSequence, ByteBuffer byteBuffer) {
        Utf8Impl utf8Impl = impl;
        if (byteBuffer.hasArray()) {
            // Array-backed buffers are encoded straight into the backing array, and the returned
            // index minus arrayOffset becomes the new position. For example, with offset 4 and
            // position 10 encoding starts at 14, and a return of 20 sets position 16. The cast
            // binds to Buffer.position(int), which exists on every Java version.
            int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer) byteBuffer).position(encodeUtf8(charSequence, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
        } else if (byteBuffer.isDirect()) {
            // Direct buffers use the chosen implementation's own path; any other buffer falls back
            // to the generic routine.
            utf8Impl.encodeUtf8Buffer(charSequence, byteBuffer);
        } else {
            Utf8Impl.encodeUtf8BufferSafe(charSequence, byteBuffer);
        }
    }

    public static int incompleteCodePoint(int i, int i2, int i3) {
        // Any byte out of its allowed range returns -1. Otherwise the lead byte sits lowest, the
        // second is shifted 8 and the third 16, combined with XOR.
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i2 << 8) ^ i ^ (i3 << 16);
    }
}
