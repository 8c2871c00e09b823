package ixrarex.payment;

/**
 * Decodes the general-purpose field of an expanded GS1 DataBar payload. The field switches between
 * three encodings: numeric (7 bits for two digits, 4 bits for a last digit), alphanumeric (5 or 6
 * bits a character) and ISO/IEC 646 (5, 7 or 8 bits a character); latch patterns move between them
 * and FNC1 ends an element.
 */
public final class GeneralAppIdDecoder {
    /** The digit value that stands for FNC1 in the numeric encoding. */
    public static final int FNC1_DIGIT = 10;
    /** The character that stands for FNC1 in the alphanumeric and ISO/IEC 646 encodings. */
    public static final char FNC1_CHAR = '$';

    public final BitArray information;
    public final StringBuilder buffer = new StringBuilder();
    /** Where decoding stands and in which encoding. */
    public int position;
    public Encoding encoding = Encoding.NUMERIC;

    public enum Encoding {
        NUMERIC, ALPHA, ISO_IEC_646
    }

    public GeneralAppIdDecoder(BitArray information) {
        this.information = information;
    }

    /** The bits pos .. pos+bits-1 read as an unsigned number, the first bit the highest. */
    public int extractNumericValue(int pos, int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (information.get(pos + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    /** extractNumericValue under the name GtinBuilder reads it by. */
    public int modulo(int pos, int bits) {
        return extractNumericValue(pos, bits);
    }

    /**
     * Decodes the whole general-purpose field from initialPosition and appends its elements, as
     * FieldParser writes them, to buff; a digit left over at the end of one element starts the next.
     */
    public String decodeAllCodes(StringBuilder buff, int initialPosition) throws DecodeException, FormatException {
        int currentPosition = initialPosition;
        String remaining = null;
        while (true) {
            DecodedInformation info = decodeGeneralPurposeField(currentPosition, remaining);
            String parsedFields = FieldParser.parseFieldsInGeneralPurpose(info.newString);
            if (parsedFields != null) {
                buff.append(parsedFields);
            }
            remaining = info.remaining ? String.valueOf(info.remainingValue) : null;
            if (currentPosition == info.newPosition) {
                break;
            }
            currentPosition = info.newPosition;
        }
        return buff.toString();
    }

    /** decodeAllCodes under the name RowStringReader calls it by. */
    public String decodeDigits(StringBuilder buff, int initialPosition) throws DecodeException, FormatException {
        return decodeAllCodes(buff, initialPosition);
    }

    /**
     * Decodes from pos until FNC1 or until no encoding fits the bits left; remaining, when not
     * null, is a digit left over from the field before and comes first.
     */
    public DecodedInformation decodeGeneralPurposeField(int pos, String remaining) throws FormatException {
        buffer.setLength(0);
        if (remaining != null) {
            buffer.append(remaining);
        }
        position = pos;
        DecodedInformation lastDecoded = parseBlocks();
        if (lastDecoded != null && lastDecoded.remaining) {
            return new DecodedInformation(position, buffer.toString(), lastDecoded.remainingValue);
        }
        return new DecodedInformation(position, buffer.toString());
    }

    /** Decodes block after block until one ends the element or no block moves the position. */
    public DecodedInformation parseBlocks() throws FormatException {
        boolean finished;
        DecodedInformation result;
        do {
            int initialPosition = position;
            if (encoding == Encoding.ALPHA) {
                result = parseAlphaBlock();
            } else if (encoding == Encoding.ISO_IEC_646) {
                result = parseIsoIec646Block();
            } else {
                result = parseNumericBlock();
            }
            finished = result != null;
            if (initialPosition == position && !finished) {
                break;
            }
        } while (!finished);
        return result;
    }

    /** Null when the block ends in a latch; the element decoded when it ends in FNC1. */
    public DecodedInformation parseNumericBlock() throws FormatException {
        while (isStillNumeric(position)) {
            int first;
            int second;
            if (position + 7 > information.size) {
                int numeric = extractNumericValue(position, 4);
                first = numeric == 0 ? FNC1_DIGIT : numeric - 1;
                second = FNC1_DIGIT;
                position = information.size;
            } else {
                int numeric = extractNumericValue(position, 7);
                first = (numeric - 8) / 11;
                second = (numeric - 8) % 11;
                position += 7;
            }
            if (first < 0 || first > 10 || second < 0 || second > 10) {
                throw FormatException.INSTANCE;
            }
            if (first == FNC1_DIGIT) {
                if (second == FNC1_DIGIT) {
                    return new DecodedInformation(position, buffer.toString());
                }
                return new DecodedInformation(position, buffer.toString(), second);
            }
            buffer.append(first);
            if (second == FNC1_DIGIT) {
                return new DecodedInformation(position, buffer.toString());
            }
            buffer.append(second);
        }
        if (isNumericToAlphaNumericLatch(position)) {
            encoding = Encoding.ALPHA;
            position += 4;
        }
        return null;
    }

    public DecodedInformation parseIsoIec646Block() throws FormatException {
        while (isStillIsoIec646(position)) {
            char c = decodeIsoIec646(position);
            if (c == FNC1_CHAR) {
                return new DecodedInformation(position, buffer.toString());
            }
            buffer.append(c);
        }
        if (isAlphaOr646ToNumericLatch(position)) {
            position += 3;
            encoding = Encoding.NUMERIC;
        } else if (isAlphaTo646ToAlphaLatch(position)) {
            position = position + 5 < information.size ? position + 5 : information.size;
            encoding = Encoding.ALPHA;
        }
        return null;
    }

    public DecodedInformation parseAlphaBlock() {
        while (isStillAlpha(position)) {
            char c = decodeAlphanumeric(position);
            if (c == FNC1_CHAR) {
                return new DecodedInformation(position, buffer.toString());
            }
            buffer.append(c);
        }
        if (isAlphaOr646ToNumericLatch(position)) {
            position += 3;
            encoding = Encoding.NUMERIC;
        } else if (isAlphaTo646ToAlphaLatch(position)) {
            position = position + 5 < information.size ? position + 5 : information.size;
            encoding = Encoding.ISO_IEC_646;
        }
        return null;
    }

    /** Numeric while 7 bits are left and one of the first four is set, or at least 4 bits at the end. */
    public boolean isStillNumeric(int pos) {
        if (pos + 7 > information.size) {
            return pos + 4 <= information.size;
        }
        for (int i = pos; i < pos + 3; i++) {
            if (information.get(i)) {
                return true;
            }
        }
        return information.get(pos + 3);
    }

    public boolean isStillIsoIec646(int pos) {
        if (pos + 5 > information.size) {
            return false;
        }
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue >= 5 && fiveBitValue < 16) {
            return true;
        }
        if (pos + 7 > information.size) {
            return false;
        }
        int sevenBitValue = extractNumericValue(pos, 7);
        if (sevenBitValue >= 64 && sevenBitValue < 116) {
            return true;
        }
        if (pos + 8 > information.size) {
            return false;
        }
        int eightBitValue = extractNumericValue(pos, 8);
        return eightBitValue >= 232 && eightBitValue < 253;
    }

    /** Decodes the character at pos and moves past it. */
    public char decodeIsoIec646(int pos) throws FormatException {
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue == 15) {
            position = pos + 5;
            return FNC1_CHAR;
        }
        if (fiveBitValue >= 5 && fiveBitValue < 15) {
            position = pos + 5;
            return (char) ('0' + fiveBitValue - 5);
        }
        int sevenBitValue = extractNumericValue(pos, 7);
        if (sevenBitValue >= 64 && sevenBitValue < 90) {
            position = pos + 7;
            return (char) (sevenBitValue + 1);
        }
        if (sevenBitValue >= 90 && sevenBitValue < 116) {
            position = pos + 7;
            return (char) (sevenBitValue + 7);
        }
        int eightBitValue = extractNumericValue(pos, 8);
        final String punctuation = "!\"%&'()*+,-./:;<=>?_ ";
        if (eightBitValue < 232 || eightBitValue > 252) {
            throw FormatException.INSTANCE;
        }
        position = pos + 8;
        return punctuation.charAt(eightBitValue - 232);
    }

    public boolean isStillAlpha(int pos) {
        if (pos + 5 > information.size) {
            return false;
        }
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue >= 5 && fiveBitValue < 16) {
            return true;
        }
        if (pos + 6 > information.size) {
            return false;
        }
        int sixBitValue = extractNumericValue(pos, 6);
        return sixBitValue >= 16 && sixBitValue < 63;
    }

    /** Decodes the character at pos and moves past it. */
    public char decodeAlphanumeric(int pos) {
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue == 15) {
            position = pos + 5;
            return FNC1_CHAR;
        }
        if (fiveBitValue >= 5 && fiveBitValue < 15) {
            position = pos + 5;
            return (char) ('0' + fiveBitValue - 5);
        }
        int sixBitValue = extractNumericValue(pos, 6);
        position = pos + 6;
        if (sixBitValue >= 32 && sixBitValue < 58) {
            return (char) (sixBitValue + 33);
        }
        switch (sixBitValue) {
            case 58:
                return '*';
            case 59:
                return ',';
            case 60:
                return '-';
            case 61:
                return '.';
            case 62:
                return '/';
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + sixBitValue);
        }
    }

    /** The latch 00100 (or its start at the end of the bits). */
    public boolean isAlphaTo646ToAlphaLatch(int pos) {
        if (pos + 1 > information.size) {
            return false;
        }
        for (int i = 0; i < 5 && i + pos < information.size; i++) {
            if (i == 2) {
                if (!information.get(pos + 2)) {
                    return false;
                }
            } else if (information.get(pos + i)) {
                return false;
            }
        }
        return true;
    }

    /** The latch 000. */
    public boolean isAlphaOr646ToNumericLatch(int pos) {
        if (pos + 3 > information.size) {
            return false;
        }
        for (int i = pos; i < pos + 3; i++) {
            if (information.get(i)) {
                return false;
            }
        }
        return true;
    }

    /** The latch 0000 (or its start at the end of the bits). */
    public boolean isNumericToAlphaNumericLatch(int pos) {
        if (pos + 1 > information.size) {
            return false;
        }
        for (int i = 0; i < 4 && i + pos < information.size; i++) {
            if (information.get(pos + i)) {
                return false;
            }
        }
        return true;
    }
}
