/*
 * Decodes protocol buffer wire format straight from a slice of a byte array. bufferPos walks from
 * bufferStart toward bufferEnd, and the read methods advance it, throwing ProtocolException2 when
 * input runs short or is malformed. currentLimit, counted from bufferStart, caps how far reads may
 * go: pushLimit and recomputeBufferSizeAfterLimit pull bufferEnd back to a sub-message's end and
 * park the rest in bufferSizeAfterLimit, and restoring the old limit brings those bytes back.
 * readTag returns 0 at the end of that window, and skipField uses a tag's low three bits to step
 * over a field.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

public final class ProtoReader extends ProtoReaderBase {
    /**
     * The constructor stores the caller's array reference itself, so every read indexes that array
     * in place.
     */
    public final byte[] buffer;
    /**
     * Absolute index into buffer of the next unread byte, not an offset from bufferStart.
     */
    public int bufferPos;
    /**
     * First index of the slice; limits and getBytesUntilLimit measure from here, and within this
     * class only the constructor sets it.
     */
    public int bufferStart;
    /**
     * Exclusive end of readable bytes, pulled back to a limit's end while one is pushed; the
     * bounds checks compare against it.
     */
    public int bufferEnd;
    /**
     * Limit as a byte count from bufferStart; Integer.MAX_VALUE means no sub-message limit is in
     * force.
     */
    public int currentLimit = 2147483647;

    /**
     * Bytes hidden beyond the current limit; bufferEnd plus this value stays equal to off + len.
     */
    public int bufferSizeAfterLimit;
    /**
     * Result of the last readTag call, 0 when the window ended; checkLastTagWas compares against
     * it.
     */
    public int lastTag;

    public ProtoReader(byte[] buf, int off, int len, boolean immutable) {
        super(null);
        this.buffer = buf;
        // bufferEnd is exclusive: off 4 and len 10 make indexes 4 through 13 readable.
        this.bufferEnd = len + off;
        this.bufferStart = off;
        this.bufferPos = off;
    }

    /**
     * Fast path decodes straight from the array when ten bytes are available, enough for the
     * longest valid varint; short tails and over-long encodings go to readRawVarint64SlowPath.
     */
    public final long readRawVarint64() throws IOException {
        int startPos = this.bufferPos;
        int endPos = this.bufferEnd;
        // An empty window goes to the slow path, whose readRawByte throws truncatedMessage.
        if (endPos != startPos) {
            byte[] buffer = this.buffer;
            int pos = startPos + 1;
            byte x = buffer[startPos];

            // Single byte
            if (x >= 0) {
                this.bufferPos = pos;
                return (long) x;
            }

            // Nine more bytes after the first guarantee the unchecked indexing below stays before
            // bufferEnd.
            if (endPos - pos >= 9) {
                int tmpPos = pos + 1;
                // Bytes are XORed in sign-extended, so each byte with its high bit set flips the
                // running sign, and the end test alternates between < 0 and >= 0; a constant XOR
                // then cancels the leftover high bits. Example: 0xAC 0x02 gives -84 ^ 256 = -340,
                // negative, so two bytes, and -340 ^ -128 = 300.
                int result = x ^ buffer[pos] << 7;
                long result1;

                if (result < 0) {
                    // Buffer length is 2 bytes
                    result1 = (long) (result ^ -128);
                } else {
                    pos = tmpPos + 1;
                    result ^= buffer[tmpPos] << 14;

                    if (result >= 0) {
                        // Buffer length is 3 bytes
                        result1 = (long) (result ^ 16256);
                        tmpPos = pos;
                    } else {
                        tmpPos = pos + 1;
                        result ^= buffer[pos] << 21;

                        if (result < 0) {
                            // Buffer length is 4 bytes
                            result1 = (long) (result ^ -2080896);
                        } else {
                            pos = tmpPos + 1;
                            // The value is widened to long here because Java masks int shift
                            // counts to five bits, so shifts of 35 and more would wrap.
                            long longResult = (long) result ^ (long) buffer[tmpPos] << 28;

                            if (longResult >= 0L) {
                                // Buffer length is 5 bytes
                                result1 = longResult ^ 266354560L;
                                tmpPos = pos;
                            } else {
                                tmpPos = pos + 1;
                                longResult ^= (long) buffer[pos] << 35;

                                if (longResult < 0L) {
                                    // Buffer length is 6 bytes
                                    result1 = longResult ^ -34093383808L;
                                } else {
                                    pos = tmpPos + 1;
                                    longResult ^= (long) buffer[tmpPos] << 42;

                                    if (longResult >= 0L) {
                                        // Buffer length is 7 bytes
                                        result1 = longResult ^ 4363953127296L;
                                        tmpPos = pos;
                                    } else {
                                        tmpPos = pos + 1;
                                        longResult ^= (long) buffer[pos] << 49;

                                        if (longResult < 0L) {
                                            // Buffer length is 8 bytes
                                            result1 = longResult ^ -558586000294016L;
                                        } else {
                                            pos = tmpPos + 1;
                                            result1 = longResult ^ (long) buffer[tmpPos] << 56 ^ 0xfe03f80fe03f80L;
                                            tmpPos = pos;

                                            // Shifted by 56, the ninth byte's high bit lands in
                                            // bit 63, so a negative result means a tenth byte is
                                            // consumed and must not continue.
                                            if (result1 < 0L) {
                                                tmpPos = pos + 1;
                                                // The 10th byte must end the varint
                                                if (buffer[pos] < 0) {
                                                    return readRawVarint64SlowPath();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // bufferPos is written only on success, so the slow path, when taken, rereads the
                // varint from its first byte.
                this.bufferPos = tmpPos;
                return result1;
            }
        }

        return readRawVarint64SlowPath();
    }

    /**
     * Bounds-checked decoder: each byte adds its low seven bits, lowest group first, until a byte
     * lacks the high bit. Shift runs 0 to 63, so ten bytes at most are read before
     * malformedVarint. Example: 0x96 0x01 gives 0x16 | 1 << 7 = 150.
     */
    public final long readRawVarint64SlowPath() throws IOException {
        long result = 0L;

        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // At shift 63 only the lowest payload bit still fits in the long.
            result |= (long) (b & 127) << shift;
            if ((b & 128) == 0) {
                return result;
            }
        }

        throw ProtocolException2.malformedVarint();
    }

    /**
     * Same scheme as readRawVarint64 but keeps the low 32 bits; encodings up to ten bytes are
     * accepted, and bytes past the fifth are consumed without adding value.
     */
    public final int readRawVarint32() throws IOException {
        int startPos = this.bufferPos;
        int endPos = this.bufferEnd;
        if (endPos != startPos) {
            byte[] buffer = this.buffer;
            int pos = startPos + 1;
            byte x = buffer[startPos];

            // Single byte
            if (x >= 0) {
                this.bufferPos = pos;
                return x;
            }

            if (endPos - pos >= 9) {
                int tmpPos = pos + 1;
                int result = x ^ buffer[pos] << 7;

                if (result < 0) {
                    // Buffer length 2 bytes
                    result ^= -128;
                } else {
                    pos = tmpPos + 1;
                    result ^= buffer[tmpPos] << 14;

                    if (result >= 0) {
                        // Buffer length 3 bytes
                        result ^= 16256;
                        tmpPos = pos;
                    } else {
                        tmpPos = pos + 1;
                        result ^= buffer[pos] << 21;

                        if (result < 0) {
                            // Buffer length 4 bytes
                            result ^= -2080896;
                        } else {
                            pos = tmpPos + 1;
                            x = buffer[tmpPos];
                            // The fifth byte supplies bits 28 to 31; its upper payload bits shift
                            // out of the int.
                            result = result ^ x << 28 ^ 266354560;
                            tmpPos = pos;

                            // Further bytes only carry upper bits and are skipped
                            if (x < 0) {
                                // Bytes six to ten are only tested for the continuation bit, so
                                // bufferPos ends up after the last one.
                                tmpPos = pos + 1;
                                if (buffer[pos] < 0) {
                                    // Buffer length is at least 7 bytes
                                    pos = tmpPos + 1;
                                    if (buffer[tmpPos] < 0) {
                                        // Buffer length is at least 8 bytes
                                        tmpPos = pos + 1;
                                        if (buffer[pos] < 0) {
                                            // Buffer length is at least 9 bytes
                                            pos = tmpPos + 1;
                                            if (buffer[tmpPos] < 0) {
                                                // Buffer length is 10 bytes
                                                tmpPos = pos + 1;
                                                // A tenth byte that still continues sends the read
                                                // to the slow path, which rereads it and fails with
                                                // malformedVarint.
                                                if (buffer[pos] < 0) {
                                                    // Varint longer than 10 bytes
                                                    return (int) this.readRawVarint64SlowPath();
                                                }
                                            } else {
                                                tmpPos = pos;
                                            }
                                        }
                                    } else {
                                        tmpPos = pos;
                                    }
                                }
                            }
                        }
                    }
                }

                this.bufferPos = tmpPos;
                return result;
            }
        }

        // The cast keeps the low 32 bits of the slow path's result.
        return (int) this.readRawVarint64SlowPath();
    }

    /**
     * Masking each byte with 255 undoes sign extension before shifting; bytes 0x01 0x02 0x00 0x00
     * read as 513.
     */
    public final int readRawLittleEndian32() throws IOException {
        int pos = this.bufferPos;
        // Throws without moving bufferPos when fewer than four bytes remain.
        if (this.bufferEnd - pos < 4) {
            throw ProtocolException2.truncatedMessage();
        } else {
            byte[] buffer = this.buffer;
            this.bufferPos = pos + 4;
            return buffer[pos] & 255 | (buffer[pos + 1] & 255) << 8 | (buffer[pos + 2] & 255) << 16 | (buffer[pos + 3] & 255) << 24;
        }
    }

    public final long readRawLittleEndian64() throws IOException {
        int pos = this.bufferPos;

        if (this.bufferEnd - pos < 8) {
            throw ProtocolException2.truncatedMessage();
        }

        byte[] buffer = this.buffer;
        this.bufferPos = pos + 8;

        // Each byte is widened to long before shifting, since int shifts of 32 or more would wrap.
        return ((long) buffer[pos] & 255L) |
                ((long) buffer[pos + 1] & 255L) << 8 |
                ((long) buffer[pos + 2] & 255L) << 16 |
                ((long) buffer[pos + 3] & 255L) << 24 |
                ((long) buffer[pos + 4] & 255L) << 32 |
                ((long) buffer[pos + 5] & 255L) << 40 |
                ((long) buffer[pos + 6] & 255L) << 48 |
                ((long) buffer[pos + 7] & 255L) << 56;
    }

    /**
     * Example: start 0, real end 100 and limit 30 leave bufferEnd 30 with 70 hidden; restoring
     * Integer.MAX_VALUE gives back end 100 with 0 hidden.
     */
    public final void recomputeBufferSizeAfterLimit() {
        // Adding the hidden bytes back first makes the real end the base, so repeated calls do not
        // shrink the window twice.
        this.bufferEnd += this.bufferSizeAfterLimit;

        int bufferSize = this.bufferEnd - this.bufferStart;
        if (bufferSize > this.currentLimit) {
            this.bufferSizeAfterLimit = (bufferSize - this.currentLimit);
            this.bufferEnd -= this.bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }

    /**
     * Bounds-checked single byte read behind the slow varint path and the short-tail case of
     * skipField.
     */
    public final byte readRawByte() throws IOException {
        int pos = this.bufferPos;

        if (pos == this.bufferEnd) {
            throw ProtocolException2.truncatedMessage();
        }

        byte[] buffer = this.buffer;
        this.bufferPos = pos + 1;

        return buffer[pos];
    }

    @Override
    public final boolean readBool() throws IOException {
        // Any non-zero varint, whatever its length, reads as true.
        return this.readRawVarint64() != 0L;
    }

    @Override
    public final ByteString readBytes() throws IOException {
        // The length prefix is read first, so bufferStartPos already points at the payload.
        int bufferLength = this.readRawVarint32();
        int bufferStartPos = this.bufferPos;
        byte[] byteArray;

        // Positive length within the current limit: copy the bytes
        if (bufferLength > 0 && bufferLength <= (this.bufferEnd - bufferStartPos)) {
            ByteString bytes = ByteString.copyFrom(this.buffer, bufferStartPos, bufferLength);
            this.bufferPos += bufferLength;
            return bytes;
        }

        // Buffer length is 0, return empty value
        if (bufferLength == 0) {
            return ByteString.EMPTY;
        }

        // Same bounds check as above
        if (bufferLength > 0 && bufferLength <= (this.bufferEnd - bufferStartPos)) {
            this.bufferPos += bufferLength;
            byteArray = Arrays.copyOfRange(this.buffer, bufferStartPos, bufferStartPos + bufferLength);

            return new ByteString(byteArray);
        }

        // Length exceeds the remaining buffer
        if (bufferLength > 0) {
            throw ProtocolException2.truncatedMessage();
        }

        // Negative length
        if (bufferLength != 0) {
            throw ProtocolException2.negativeSize();
        }

        byteArray = ByteString.EMPTY.bytes;

        return new ByteString(byteArray);
    }

    @Override
    public final double readDouble() throws IOException {
        long bits = this.readRawLittleEndian64();
        return Double.longBitsToDouble(bits);
    }

    @Override
    public final int readEnumValue() throws IOException {
        return this.readRawVarint32();
    }

    @Override
    public final int readFixed32() throws IOException {
        // Fixed32 and SFixed32 read the same four bytes; only the caller's interpretation differs.
        return this.readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() throws IOException {
        return this.readRawLittleEndian64();
    }

    @Override
    public final float readFloat() throws IOException {
        int bits = this.readRawLittleEndian32();
        return Float.intBitsToFloat(bits);
    }

    @Override
    public final long readInt64() throws IOException {
        return this.readRawVarint64();
    }

    @Override
    public final int readInt32() throws IOException {
        return this.readRawVarint32();
    }

    @Override
    public final <T extends WritableMessage> T readMessage(MessageParser<T> parser, ExtensionRegistry extensionRegistry) throws IOException {
        // The size prefix is consumed before the depth check, so a rejected message still advances
        // bufferPos.
        int messageSize = this.readRawVarint32();
        if (this.recursionDepth >= this.recursionLimit) {
            throw new ProtocolException2("Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
        }

        // The size is relative to the current position; pushLimit turns it into an offset from
        // bufferStart and returns the outer limit.
        final int oldLimit = this.pushLimit(messageSize);
        ++this.recursionDepth;
        // The parser gets this reader, so its reads stop at the shortened bufferEnd, where readTag
        // returns 0.
        final T message = parser.parse(this, extensionRegistry);
        // lastTag must be 0, so the message has to end at its limit rather than on some other tag.
        this.checkLastTagWas(0);
        --this.recursionDepth;
        // Restoring the outer limit and recomputing, as popLimit does, reopens the bytes hidden
        // during the message.
        this.currentLimit = oldLimit;

        this.recomputeBufferSizeAfterLimit();

        return message;
    }

    @Override
    public final long readSFixed64() throws IOException {
        return this.readRawLittleEndian64();
    }

    @Override
    public final int readSFixed32() throws IOException {
        return this.readRawLittleEndian32();
    }

    @Override
    public final int readSInt32() throws IOException {
        // The raw varint goes through ProtoReaderBase.decodeZigZag32, whereas readInt32 returns it
        // untouched.
        int rawValue = this.readRawVarint32();
        return ProtoReaderBase.decodeZigZag32(rawValue);
    }

    @Override
    public final long readSInt64() throws IOException {
        long rawValue = this.readRawVarint64();
        return ProtoReaderBase.decodeZigZag64(rawValue);
    }

    @Override
    public final String readString() throws IOException {
        int bufferLength = this.readRawVarint32();
        int bufferStartPos = this.bufferPos;
        byte[] buffer;
        if (bufferLength > 0 && bufferLength <= (this.bufferEnd - bufferStartPos)) {
            buffer = this.buffer;
            String s = Utf8Encoding.impl.decodeUtf8(buffer, bufferStartPos, bufferLength);
            this.bufferPos += bufferLength;
            return s;
        }
        if (bufferLength == 0) {
            return "";
        }
        // Zero was handled above, so only negative lengths reach this branch.
        if (bufferLength <= 0) {
            throw ProtocolException2.negativeSize();
        } else {
            throw ProtocolException2.truncatedMessage();
        }
    }

    @Override
    public final String readStringRequireUtf8() throws IOException {
        int bufferLength = this.readRawVarint32();

        // Positive length within the current limit: decode the bytes
        if (bufferLength > 0 && bufferLength <= (this.bufferEnd - this.bufferPos)) {
            // The decoder rejects malformed UTF-8 instead of replacing it.
            String value = Utf8Encoding.impl.decodeUtf8(this.buffer, this.bufferPos, bufferLength);
            this.bufferPos += bufferLength;
            return value;
        }

        // Buffer length is 0, return empty string
        if (bufferLength == 0) {
            return "";
        }

        // Negative value, read error
        if (bufferLength < 0) {
            throw ProtocolException2.negativeSize();
        }

        // Length exceeds the remaining buffer
        throw ProtocolException2.truncatedMessage();
    }

    @Override
    public final int readTag() throws IOException {
        // isAtEnd checks the limited bufferEnd, so 0 marks the end of the current message as well
        // as of the input; lastTag 0 lets checkLastTagWas(0) pass.
        if (this.isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }

        this.lastTag = this.readRawVarint32();
        // The upper bits hold the field number and the low three the wire type; tags 0 to 7 give
        // field 0 and are rejected. Example: tag 8 is field 1, wire type 0.
        int tag = this.lastTag >>> 3;

        if (tag == 0) {
            throw ProtocolException2.invalidTag();
        }

        return this.lastTag;
    }

    @Override
    public final int readUInt32() throws IOException {
        return this.readRawVarint32();
    }

    @Override
    public final long readUInt64() throws IOException {
        return this.readRawVarint64();
    }

    @Override
    public final void checkLastTagWas(int tag) throws ProtocolException2 {
        if (this.lastTag != tag) {
            throw ProtocolException2.invalidEndTag();
        }
    }

    @Override
    public final boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            // Variable-length varint integer
            case 0:
                // At least 10 bytes remain: read directly from the buffer
                if ((this.bufferEnd - this.bufferPos) >= 10) {
                    // A non-negative byte lacks the continuation bit and ends the varint.
                    for (byte i = 0; i < 10; ++i) {
                        if (this.buffer[this.bufferPos++] >= 0) {
                            return true;
                        }
                    }

                    // Varint longer than 10 bytes
                    throw ProtocolException2.malformedVarint();
                }

                // With fewer than ten bytes left, readRawByte checks each step and throws
                // truncatedMessage at bufferEnd.
                for (byte i = 0; i < 10; ++i) {
                    if (this.readRawByte() >= 0) {
                        return true;
                    }
                }

                // Varint longer than 10 bytes
                throw ProtocolException2.malformedVarint();

            // 64-bit fixed-length integer (long, double)
            case 1:
                this.skipRawBytes(8);

                return true;

            // Variable-length string (String), hierarchical structure (Message)
            case 2:
                // A negative length prefix fails inside skipRawBytes.
                this.skipRawBytes(this.readRawVarint32());

                return true;

            // Begin group
            case 3:
                int nextTag, endTag;

                // Skips nested fields until readTag returns 0 or skipField meets an end-group tag
                // and returns false.
                do {
                    nextTag = this.readTag();

                    if (nextTag == 0) {
                        break;
                    }
                } while (this.skipField(nextTag));

                // Same field number, wire type 4. Example: start tag 11 (field 1) requires end tag
                // 12.
                endTag = tag >>> 3 << 3;
                endTag |= 4;
                this.checkLastTagWas(endTag);

                return true;

            // End group
            case 4:
                // false tells the enclosing group loop that its end tag was reached; lastTag
                // already holds it.
                return false;

            // 32-bit fixed-length integer (int, float)
            case 5:
                this.skipRawBytes(4);
                return true;

            default:
                // Wire types 6 and 7 are rejected.
                throw ProtocolException2.invalidWireType();
        }
    }

    @Override
    public final int pushLimit(int byteLimit) throws ProtocolException2 {
        if (byteLimit < 0) {
            throw ProtocolException2.negativeSize();
        }

        // Turns the relative size into an offset from bufferStart. Example: 10 bytes consumed and
        // byteLimit 20 give limit 30.
        byteLimit += this.getBytesUntilLimit();
        int oldLimit = this.currentLimit;

        // A negative sum means int overflow; exceeding the outer limit means the nested data
        // claims more bytes than its parent holds.
        if (byteLimit < 0 || byteLimit > oldLimit) {
            throw ProtocolException2.truncatedMessage();
        }

        this.currentLimit = byteLimit;

        this.recomputeBufferSizeAfterLimit();

        // The caller keeps this value and restores it through popLimit when the nested read ends.
        return oldLimit;
    }

    @Override
    public final void popLimit(int oldLimit) {
        // Takes the value pushLimit returned; recomputing widens bufferEnd back to the outer limit
        // or the real end.
        this.currentLimit = oldLimit;
        this.recomputeBufferSizeAfterLimit();
    }

    @Override
    public final int getBytesUntilLimit() {
        // Bytes consumed since bufferStart, the base pushLimit adds a relative size to.
        return this.bufferPos - this.bufferStart;
    }

    @Override
    public final boolean isAtEnd() throws IOException {
        // Compares with the limited bufferEnd, so it is true at the end of a pushed sub-message
        // too.
        return this.bufferPos == this.bufferEnd;
    }

    @Override
    public final void skipRawBytes(int size) throws IOException {
        int pos = this.bufferPos;

        // Skipping the specified number of bytes
        if (size >= 0 && size <= this.bufferEnd - pos) {
            // A size of zero is accepted and leaves bufferPos where it was.
            this.bufferPos = pos + size;
            return;
        }

        // Negative buffer size
        if (size < 0) {
            throw ProtocolException2.negativeSize();
        }

        // Size exceeds the remaining buffer
        throw ProtocolException2.truncatedMessage();
    }
}
