package ixrarex.payment;

import java.nio.ByteBuffer;

/**
 * How Utf8Encoding checks, decodes and encodes UTF-8. A validation state is 0 after a complete
 * sequence, -1 after bytes that can never be valid, and otherwise the bytes of an unfinished
 * sequence packed as Utf8Encoding.partialCodePoint packs them.
 */
public abstract class Utf8Impl {

    /**
     * Continues validation from state over bytes index to limit and returns the new state.
     */
    public abstract int partialValidate(int state, byte[] bytes, int index, int limit);

    /**
     * Decodes size bytes from index, failing on any sequence that is not valid UTF-8.
     */
    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws ProtocolException2;

    /**
     * Writes text into out from offset within length bytes and returns the index after the last
     * byte written.
     */
    public abstract int encodeUtf8(CharSequence text, byte[] out, int offset, int length);

    /**
     * Writes text into a direct buffer at its position and moves the position past it.
     */
    public abstract void encodeUtf8Buffer(CharSequence text, ByteBuffer out);

    /**
     * Writes text into any buffer through its absolute put, then moves its position past it.
     */
    public static void encodeUtf8BufferSafe(CharSequence text, ByteBuffer out) {
        int inLength = text.length();
        int outIndex = out.position();
        int inIndex = 0;
        try {
            char c;
            // ASCII prefix: one byte per char.
            while (inIndex < inLength && (c = text.charAt(inIndex)) < 0x80) {
                out.put(outIndex + inIndex, (byte) c);
                inIndex++;
            }
            if (inIndex == inLength) {
                out.position(outIndex + inIndex);
                return;
            }
            outIndex += inIndex;
            for (; inIndex < inLength; inIndex++, outIndex++) {
                c = text.charAt(inIndex);
                if (c < 0x80) {
                    out.put(outIndex, (byte) c);
                } else if (c < 0x800) {
                    out.put(outIndex++, (byte) (0xC0 | (c >>> 6)));
                    out.put(outIndex, (byte) (0x80 | (0x3F & c)));
                } else if (c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) {
                    out.put(outIndex++, (byte) (0xE0 | (c >>> 12)));
                    out.put(outIndex++, (byte) (0x80 | (0x3F & (c >>> 6))));
                    out.put(outIndex, (byte) (0x80 | (0x3F & c)));
                } else {
                    char low;
                    if (inIndex + 1 == inLength || !Character.isSurrogatePair(c, low = text.charAt(++inIndex))) {
                        throw new InvalidSurrogateException(inIndex, inLength);
                    }
                    int codePoint = Character.toCodePoint(c, low);
                    out.put(outIndex++, (byte) (0xF0 | (codePoint >>> 18)));
                    out.put(outIndex++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
                    out.put(outIndex++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
                    out.put(outIndex, (byte) (0x80 | (0x3F & codePoint)));
                }
            }
            out.position(outIndex);
        } catch (IndexOutOfBoundsException e) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(inIndex) + " at index "
                    + (out.position() + Math.max(inIndex, outIndex - out.position() + 1)));
        }
    }
}
