/*
 * Turns a bit stream into text by reading it as a run of encodation modes (numeric, alphanumeric
 * and ISO/IEC 646), each packing characters into fixed-width bit groups read most significant bit
 * first. decodeAll drives repeated decodeSegment calls from a start bit, passes each segment's
 * text through TextSegmentDecoder, appends what comes back, and carries a leftover digit into the
 * next segment. decodeSegment keeps its cursor and current mode in the shared ModeState and its
 * text in the shared result buffer. It switches mode when a latch pattern appears and stops at a
 * terminator symbol or when a block consumes nothing. Because state and result are instance fields
 * reused across calls, one instance decodes one stream at a time, and each segment starts in the
 * mode the previous one left.
 */
package ixrarex.payment;

public final class AztecDecoder {

    /**
     * Input bits; the decoder checks the remaining length against bits.size before each read, so a
     * read never starts a group that does not fit.
     */
    public final BitArray bits;
    /**
     * Cursor (bitLength) and current mode, shared by all blocks; the mode is never reset in this
     * class, so it carries over from one decodeSegment call to the next.
     */
    public final ModeState state = new ModeState();
    /**
     * Text of the segment being decoded; cleared at the start of each decodeSegment and returned
     * inside its ApiError.
     */
    public final StringBuilder result = new StringBuilder();

    public AztecDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * Decodes segments back to back from startPosition until a segment ends where it began,
     * appending each non-null TextSegmentDecoder result to resultBuffer, whose contents are also
     * returned.
     */
    public String decodeAll(StringBuilder resultBuffer, int startPosition) throws ChecksumException2, FormatException {
        String code = null;
        int endPosition;
        int position = startPosition;
        ApiError apiError;
        do {
            // The first call passes no prefix; later calls pass the digit left over from the
            // previous segment.
            apiError = decodeSegment(position, code);
            String transactionId = TextSegmentDecoder.decode(apiError.message);
            if (transactionId != null) {
                resultBuffer.append(transactionId);
            }
            // A numeric pair whose first half was the terminator leaves its second digit in code;
            // e.g. a pair read as 10 and 3 ends the segment and starts the next one with "3".
            code = apiError.hasCode ? String.valueOf(apiError.code) : null;
            endPosition = apiError.position;
            // A segment that consumed no bits ends the loop, which also covers reaching the end of
            // the stream.
            if (position == endPosition) {
                break;
            }
            position = endPosition;
        } while (true);
        return resultBuffer.toString();
    }

    /**
     * Decodes one segment from startPosition, running one block per mode until a block reaches a
     * terminator or consumes no bits, and returns the end bit position, the text and any pending
     * digit.
     */
    public ApiError decodeSegment(int startPosition, String initErrorCodeStr) throws FormatException {
        result.setLength(0);
        if (initErrorCodeStr != null) {
            result.append(initErrorCodeStr);
        }
        // Only the cursor moves to the requested start; the mode stays whatever the previous
        // segment left.
        state.bitLength = startPosition;

        ResultWithFlag blockResult;
        boolean hasNextVal;
        int prevBitLength;
        int endBitLength;
        do {
            // Remembered so the loop condition can tell whether this block advanced the cursor.
            prevBitLength = state.bitLength;
            ModeState.Mode prevMode = state.mode;

            if (prevMode == ModeState.Mode.ALPHA) {
                // alphanumeric block
                while (true) {
                    int position = state.bitLength;
                    boolean stillAlpha;
                    // Alphanumeric symbols are 5 bits for digits and the terminator (values 5-15)
                    // or 6 bits for the remaining symbols (values 16-62); anything else ends the
                    // block.
                    if (position + 5 <= bits.size) {
                        int fiveBits = readBits(bits, position, 5);
                        if (fiveBits >= 5 && fiveBits < 16) {
                            stillAlpha = true;
                        } else if (position + 6 > bits.size) {
                            stillAlpha = false;
                        } else {
                            int sixBits = readBits(bits, position, 6);
                            stillAlpha = sixBits >= 16 && sixBits < 63;
                        }
                    } else {
                        stillAlpha = false;
                    }

                    if (!stillAlpha) {
                        // Three zero bits latch to numeric mode. The pattern 00100 latches to
                        // ISO/IEC 646, moving the cursor 5 bits, or to bits.size when fewer than
                        // six bits remain. If neither matches, the mode stays the same, the next
                        // pass consumes nothing, and the outer loop ends.
                        if (isZeroBits(state.bitLength)) {
                            state.advance(3);
                            state.mode = ModeState.Mode.NUMERIC;
                        } else if (isBinaryShiftStart(state.bitLength)) {
                            if (state.bitLength + 5 < bits.size) {
                                state.advance(5);
                            } else {
                                state.bitLength = bits.size;
                            }
                            state.mode = ModeState.Mode.ISO_IEC_646;
                        }
                        blockResult = new ResultWithFlag(null, false);
                        break;
                    }

                    CharSymbol charSymbol;
                    // Example: bits 01010 give 10, decoded as '0' + 10 - 5 = '5'; 01111 (15) is
                    // the terminator '$'.
                    int digit = readBits(bits, position, 5);
                    if (digit == 15) {
                        charSymbol = new CharSymbol(position + 5, '$');
                    } else if (digit >= 5 && digit < 15) {
                        charSymbol = new CharSymbol(position + 5, (char) ('0' + digit - 5));
                    } else {
                        int character = readBits(bits, position, 6);
                        if (character >= 32 && character < 58) {
                            // Six-bit values 32-57 map to 'A'-'Z': 32 + 33 = 65 ('A') and 57 + 33
                            // = 90 ('Z').
                            charSymbol = new CharSymbol(position + 6, (char) (character + 33));
                        } else {
                            char delimiter;
                            switch (character) {
                                case 58:
                                    delimiter = '*';
                                    break;
                                case 59:
                                    delimiter = ',';
                                    break;
                                case 60:
                                    delimiter = '-';
                                    break;
                                case 61:
                                    delimiter = '.';
                                    break;
                                case 62:
                                    delimiter = '/';
                                    break;
                                default:
                                    throw new IllegalStateException("Decoding invalid alphanumeric value: " + character);
                            }
                            charSymbol = new CharSymbol(position + 6, delimiter);
                        }
                    }

                    state.bitLength = charSymbol.position;
                    // The terminator ends the block with the flag set, so the outer loop stops;
                    // '$' itself is not appended.
                    if (charSymbol.character == '$') {
                        blockResult = new ResultWithFlag(new ApiError(state.bitLength, result.toString()), true);
                        break;
                    }
                    result.append(charSymbol.character);
                }
            } else if (prevMode != ModeState.Mode.ISO_IEC_646) {
                // numeric block
                while (true) {
                    int position = state.bitLength;
                    boolean stillNumeric;
                    // With at least 7 bits left, the block stays numeric only if one of the first
                    // four bits is set, which also makes the 7-bit value at least 8, so the
                    // subtraction below is never negative. With 4-6 bits left, it stays numeric as
                    // long as 4 bits can be read.
                    if (position + 7 <= bits.size) {
                        boolean leadingBitSet = false;
                        for (int bit = position; bit < position + 3; bit++) {
                            if (bits.get(bit)) {
                                leadingBitSet = true;
                                break;
                            }
                        }
                        stillNumeric = leadingBitSet || bits.get(position + 3);
                    } else {
                        stillNumeric = position + 4 <= bits.size;
                    }

                    if (!stillNumeric) {
                        // latch to alphanumeric when the following (up to four) bits are all zero
                        int latchPosition = state.bitLength;
                        boolean latch = false;
                        // At the very end nothing latches; with fewer than four bits left, only
                        // the bits present are checked, and the cursor is still advanced by four.
                        if (latchPosition + 1 <= bits.size) {
                            latch = true;
                            for (int i = 0; i < 4 && i + latchPosition < bits.size; i++) {
                                if (bits.get(i + latchPosition)) {
                                    latch = false;
                                    break;
                                }
                            }
                        }
                        if (latch) {
                            state.mode = ModeState.Mode.ALPHA;
                            state.advance(4);
                        }
                        blockResult = new ResultWithFlag(null, false);
                        break;
                    }

                    ReadResult readResult;
                    // Near the end a single 4-bit digit is read: 0 means terminator, otherwise the
                    // digit is value - 1. The second place is set to 10, so the block ends after
                    // it, and the cursor moves to bits.size.
                    if (position + 7 > bits.size) {
                        int digit = readBits(bits, position, 4);
                        readResult = digit == 0 ?
                                new ReadResult(bits.size, 10, 10) :
                                new ReadResult(bits.size, digit - 1, 10);
                    } else {
                        // A full 7-bit group holds two digits, each 0-10, where 10 is the
                        // terminator; e.g. 1010111 = 87, and 87 - 8 = 79 gives 79 / 11 = 7 and 79
                        // % 11 = 2, so "72".
                        int digit = readBits(bits, position, 7) - 8;
                        readResult = new ReadResult(position + 7, digit / 11, digit % 11);
                    }
                    state.bitLength = readResult.position;
                    // A terminator in the first place ends the block; a real digit in the second
                    // place becomes the pending code that decodeAll carries forward.
                    if (readResult.value == 10) {
                        ApiError apiError = readResult.extra == 10
                                ? new ApiError(readResult.position, result.toString())
                                : new ApiError(readResult.position, result.toString(), readResult.extra);
                        blockResult = new ResultWithFlag(apiError, true);
                        break;
                    }
                    result.append(readResult.value);
                    // A terminator in the second place ends the block after the first digit has
                    // been appended.
                    if (readResult.extra != 10) {
                        result.append(readResult.extra);
                        continue;
                    }
                    blockResult = new ResultWithFlag(new ApiError(state.bitLength, result.toString()), true);
                    break;
                }
            } else {
                // ISO/IEC 646 block
                while (true) {
                    int position = state.bitLength;
                    boolean stillIsoIec646;
                    // ISO/IEC 646 symbols are 5 bits (digits and terminator, 5-15), 7 bits
                    // (letters, 64-115) or 8 bits (punctuation and space, 232-252).
                    if (position + 5 <= bits.size) {
                        int fiveBits = readBits(bits, position, 5);
                        if (fiveBits >= 5 && fiveBits < 16) {
                            stillIsoIec646 = true;
                        } else if (position + 7 > bits.size) {
                            stillIsoIec646 = false;
                        } else {
                            int sevenBits = readBits(bits, position, 7);
                            if (sevenBits >= 64 && sevenBits < 116) {
                                stillIsoIec646 = true;
                            } else if (position + 8 > bits.size) {
                                stillIsoIec646 = false;
                            } else {
                                int eightBits = readBits(bits, position, 8);
                                stillIsoIec646 = eightBits >= 232 && eightBits < 253;
                            }
                        }
                    } else {
                        stillIsoIec646 = false;
                    }

                    if (!stillIsoIec646) {
                        // Same exits as the alphanumeric block, except that the 00100 pattern here
                        // latches back to alphanumeric.
                        if (isZeroBits(state.bitLength)) {
                            state.advance(3);
                            state.mode = ModeState.Mode.NUMERIC;
                        } else if (isBinaryShiftStart(state.bitLength)) {
                            if (state.bitLength + 5 < bits.size) {
                                state.advance(5);
                            } else {
                                state.bitLength = bits.size;
                            }
                            state.mode = ModeState.Mode.ALPHA;
                        }
                        blockResult = new ResultWithFlag(null, false);
                        break;
                    }

                    CharSymbol charSymbol;
                    int binaryShift = readBits(bits, position, 5);
                    if (binaryShift == 15) {
                        charSymbol = new CharSymbol(position + 5, '$');
                    } else if (binaryShift >= 5 && binaryShift < 15) {
                        charSymbol = new CharSymbol(position + 5, (char) ('0' + binaryShift - 5));
                    } else {
                        int sevenBits = readBits(bits, position, 7);
                        // Values 64-89 become 'A'-'Z' (64 + 1 = 65) and 90-115 become 'a'-'z' (90
                        // + 7 = 97, 115 + 7 = 122).
                        if (sevenBits >= 64 && sevenBits < 90) {
                            charSymbol = new CharSymbol(position + 7, (char) (sevenBits + 1));
                        } else if (sevenBits >= 90 && sevenBits < 116) {
                            charSymbol = new CharSymbol(position + 7, (char) (sevenBits + 7));
                        } else {
                            char delimiter;
                            switch (readBits(bits, position, 8)) {
                                case 232:
                                    delimiter = '!';
                                    break;
                                case 233:
                                    delimiter = '"';
                                    break;
                                case 234:
                                    delimiter = '%';
                                    break;
                                case 235:
                                    delimiter = '&';
                                    break;
                                case 236:
                                    delimiter = '\'';
                                    break;
                                case 237:
                                    delimiter = '(';
                                    break;
                                case 238:
                                    delimiter = ')';
                                    break;
                                case 239:
                                    delimiter = '*';
                                    break;
                                case 240:
                                    delimiter = '+';
                                    break;
                                case 241:
                                    delimiter = ',';
                                    break;
                                case 242:
                                    delimiter = '-';
                                    break;
                                case 243:
                                    delimiter = '.';
                                    break;
                                case 244:
                                    delimiter = '/';
                                    break;
                                case 245:
                                    delimiter = ':';
                                    break;
                                case 246:
                                    delimiter = ';';
                                    break;
                                case 247:
                                    delimiter = '<';
                                    break;
                                case 248:
                                    delimiter = '=';
                                    break;
                                case 249:
                                    delimiter = '>';
                                    break;
                                case 250:
                                    delimiter = '?';
                                    break;
                                case 251:
                                    delimiter = '_';
                                    break;
                                case 252:
                                    delimiter = ' ';
                                    break;
                                default:
                                    // An 8-bit value outside 232-252 is rejected as a format
                                    // error.
                                    throw FormatException.INSTANCE;
                            }
                            charSymbol = new CharSymbol(position + 8, delimiter);
                        }
                    }

                    state.bitLength = charSymbol.position;
                    if (charSymbol.character == '$') {
                        blockResult = new ResultWithFlag(new ApiError(state.bitLength, result.toString()), true);
                        break;
                    }
                    result.append(charSymbol.character);
                }
            }

            // Only a terminator sets the flag; a block that ended by latching lets the outer loop
            // run the new mode's block, provided the cursor moved.
            hasNextVal = blockResult.flag;
            endBitLength = state.bitLength;
            // stop when a block is finished or no bits were consumed
        } while (!hasNextVal && prevBitLength != endBitLength);

        // Only the last block's result matters; it carries a code only when a numeric pair ended
        // with the terminator first.
        ApiError lastResult = blockResult.result;
        if (lastResult != null && lastResult.hasCode) {
            return new ApiError(endBitLength, this.result.toString(), lastResult.code);
        }

        return new ApiError(endBitLength, this.result.toString());
    }

    /**
     * True when three more bits exist and all are zero, which is the latch to numeric mode.
     */
    public final boolean isZeroBits(int bitlength) {
        int endBitLength = bitlength + 3;
        if (endBitLength > bits.size) {
            return false;
        }
        for (int bit = bitlength; bit < endBitLength; ++bit) {
            if (bits.get(bit)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks for the pattern 0 0 1 0 0 starting at bitlength. Bits past the end are not checked,
     * so a tail of "00" or "001" also matches, while an empty tail does not.
     */
    public final boolean isBinaryShiftStart(int bitlength) {
        if (bitlength + 1 > bits.size) {
            return false;
        }

        for (int i = 0; i < 5; i++) {
            if (i + bitlength >= bits.size) {
                break;
            }
            if (i == 2) {
                if (!bits.get(bitlength + 2)) {
                    return false;
                }
            } else if (bits.get(i + bitlength)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads numBits bits from bitlength as an unsigned integer, most significant bit first; e.g.
     * bits 1, 0, 1 give 5. It does no length check of its own, so callers confirm the bits exist
     * first.
     */
    public static int readBits(BitArray bits, int bitlength, int numBits) {
        int result = 0;
        for (int i = 0; i < numBits; i++) {
            if (bits.get(bitlength + i)) {
                result |= (1 << (numBits - i - 1));
            }
        }
        return result;
    }

    /**
     * Instance shortcut for readBits on this decoder's own bit array.
     */
    public int readBitsAt(int bitlength, int numBits) {
        return readBits(bits, bitlength, numBits);
    }

}
