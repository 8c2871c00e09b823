/*
 * Parses a decimal float from text[start, end) by hand and returns NaN instead of throwing on any
 * malformed or out-of-range input. Digits build a long mantissa. Trailing zeros are held back as a
 * pending power of ten, and the decimal point and the optional E exponent adjust that power. The
 * result is the mantissa scaled by one factor from the power-of-ten tables. The position field is
 * left at the index where parsing stopped.
 */
package ixrarex.payment;

public final class FloatParser {

    public static final float[] POSITIVE_POWERS_OF_TEN = new float[]{1f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f, 1e11f, 1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f, 1e20f, 1e21f, 1e22f, 1e23f, 1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f, 1e30f, 1e31f, 1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f};
    public static final float[] NEGATIVE_POWERS_OF_TEN = new float[]{1f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f, 1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f, 1e-18f, 1e-19f, 1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f, 1e-30f, 1e-31f, 1e-32f, 1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f};

    public int position;

    public final float parseFloat(String text, int start, int end) {
        // On an early NaN return, position marks how far parsing got.
        position = start;

        if (start >= end) {
            return Float.NaN;
        }

        boolean negative;
        char first = text.charAt(start);
        if (first != '+') {
            if (first == '-') {
                position++;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            position++;
            negative = false;
        }

        // offset is the first index after any sign, so decimalPoint counts from there.
        int offset = position;
        long mantissa = 0L;
        int integerDigits = 0;
        // Pending trailing zeros, later the power of ten to apply
        int exponent = 0;
        int integerZeros = 0;
        boolean seenDot = false;
        int decimalPoint = 0;

        // Read the mantissa
        while (position < end) {
            char current = text.charAt(position);
            // Leading zeros, including those right after the point in "0.05", go to integerZeros,
            // while later zeros are deferred so that "1200" keeps mantissa 12 and exponent 2.
            if (current == '0') {
                if (integerDigits == 0)
                    integerZeros++;
                else
                    exponent++;
            } else if (current >= '1' && current <= '9') {
                // Deferred zeros are multiplied in only when a non-zero digit follows them, and
                // integerDigits counts them as places.
                int positionDifference = integerDigits + exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, the largest value that can be
                    // multiplied by ten without overflowing a long.
                    if (mantissa > 922337203685477580L) return Float.NaN;
                    mantissa *= 10L;
                }
                if (mantissa > 922337203685477580L) return Float.NaN;
                mantissa = mantissa * 10 + (current - '0');
                integerDigits = positionDifference + 1;
                // A negative value means adding the last digit wrapped past Long.MAX_VALUE.
                if (mantissa < 0) return Float.NaN;
            } else {
                if (current != '.' || seenDot) break;
                decimalPoint = position - offset;
                seenDot = true;
            }
            position++;
        }
        // Rejects a point with no digit after it, such as "5." or ".".
        if (seenDot && position == decimalPoint + 1) return Float.NaN;
        if (integerDigits == 0) {
            // With no digits at all the input is NaN, while an all-zero input such as "000" counts
            // as one place with mantissa 0.
            if (integerZeros == 0) return Float.NaN;
            integerDigits = 1;
        }
        // Trace of "12.5": mantissa 125, integerDigits 3, decimalPoint 2, integerZeros 0, so the
        // exponent is 2 - 0 - 3 = -1 and the value is 125 * 1e-1 = 12.5.
        if (seenDot)
            exponent = decimalPoint - integerZeros - integerDigits;

        // Read the exponent part
        if (position < end) {
            char current = text.charAt(position);
            if (current == 'E' || current == 'e') {
                position++;
                if (position == end) return Float.NaN;
                char exponentSign = text.charAt(position);
                boolean noExponent;
                boolean exponentNegative;
                if (exponentSign != '+') {
                    if (exponentSign == '-') {
                        position++;
                        exponentNegative = true;
                        noExponent = false;
                    } else {
                        switch (exponentSign) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                noExponent = false;
                                break;

                            default:
                                // An 'e' followed by neither a sign nor a digit is not taken as an
                                // exponent, and position is moved back onto the 'e'.
                                position--;
                                noExponent = true;
                                break;
                        }
                        exponentNegative = false;
                    }
                } else {
                    position++;
                    noExponent = false;
                    exponentNegative = false;
                }
                if (!noExponent) {
                    int exponentOffset = position;
                    int exponentValue = 0;
                    while (position < end) {
                        char currentChar = text.charAt(position);
                        if (currentChar < '0' || currentChar > '9') break;
                        if (exponentValue > 922337203685477580L) {
                            return Float.NaN;
                        }
                        exponentValue = 10 * exponentValue + (currentChar - '0');
                        position++;
                    }
                    if (position == exponentOffset) return Float.NaN;
                    if (exponentNegative) exponent -= exponentValue;
                    else exponent += exponentValue;
                }
            }
        }
        //Assemble the number
        int result = integerDigits + exponent;
        // result is the decimal magnitude in places; for example, 12.5 gives 3 + (-1) = 2, which
        // is within the range of 39 down to -44.
        if (result > 39 || result < -44) return Float.NaN;
        float factor;
        float value = mantissa;
        if (mantissa != 0L) {
            if (exponent > 0) {
                factor = POSITIVE_POWERS_OF_TEN[exponent];
                value *= factor;
            } else if (exponent < 0) {
                // The negative table stops at 1e-38, so smaller exponents are split: for -40 the
                // value is multiplied by 1e-20 and the remaining -20 comes from the table.
                if (exponent < -38) {
                    value *= 1e-20f;
                    exponent += 20;
                }
                factor = NEGATIVE_POWERS_OF_TEN[-exponent];
                value *= factor;
            }
        }
        // The sign is applied last, so "-0" yields -0.0f.
        return negative ? -value : value;
    }
}
