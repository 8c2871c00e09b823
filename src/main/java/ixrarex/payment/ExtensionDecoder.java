package ixrarex.payment;

import java.util.EnumMap;
import java.util.Map;

/*

Decodes a 5-digit extension carrying the suggested retail price of an item.
*/
public final class ExtensionDecoder {

    /**
     * One 5-bit parity pattern per check value; the index of the matching pattern is the expected
     * check digit.
     */
    public static final int[] PARITY_PATTERNS = {
            0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05
    };

    /**
     * Reused across calls and reset at the start of each decode, so one instance must not run two
     * decodes at once.
     */
    public final int[] counters = new int[4];
    public final StringBuilder result = new StringBuilder();

    public DecodeResult decodeExtension(int stripeY,
                                            BitArray bitSource,
                                            int[] rowStartEndRange) throws DecodeException {

        StringBuilder segment = result;
        segment.setLength(0);
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;

        int checkParity = 0;// one parity bit per digit
       int lengthOfBitSource = bitSource.size;
       // Where the first digit begins.
        int nextStart = rowStartEndRange[1];
        int end = -1;
        // Loop over digits
        int currentDigit;


        // extract up to 5 digits each time
        for (int ii = 0; ii < 5 && nextStart < lengthOfBitSource; ii++) {

            currentDigit = OneDReader.decodeDigit(
                    bitSource, counters, nextStart, OneDReader.L_AND_G_PATTERNS);

            // Values of 10 and above carry parity as well as the digit, so only value % 10 is
            // stored.
            segment.append((char) ('0' + currentDigit % 10));
            for (int counter : counters) {
                // update start and end of the digits processed
                nextStart += counter;
            }
            end = nextStart;

            // if greater than 9 then set the checkParity bit
            if (currentDigit >= 10) {
                // The first digit sets bit 4 (0x10) and the fifth sets bit 0, so the digits read
                // left to right as a 5-bit pattern.
                checkParity |= 1 << (4 - ii);
            }

            // no separator follows the last digit
            if (ii != 4) {

                // Skip the separator bars before the next digit.
                nextStart =bitSource.getNextUnset(bitSource.getNextSet(nextStart));
            }
        }

        // Wrong number of digits
        if (segment.length() != 5) {
            throw DecodeException.INSTANCE;
        }

        for (int check = 0; check < 10; check++) {
            // compare the parity to the look-up table PARITY_PATTERNS
            if (checkParity == PARITY_PATTERNS[check]) {
                // compute checksum and compare it to the position of the matched parity pattern
                String digits = segment.toString();
                int length = digits.length();
                int evenSum = 0;
                // Characters at indexes 3 and 1 are weighted 3; indexes 4, 2 and 0 are weighted 1.
                // For "52495": (9+2)*3 + (5+4+5) = 47, and 47*3 % 10 = 1, so parity must match
                // pattern index 1 (0x14).
                for (int pos = length - 2; pos >= 0; pos -= 2) {
                    evenSum += digits.charAt(pos) - '0';
                }
                int checkSum = evenSum * 3;
                length--;
                for (; length >= 0; length -= 2) {
                    checkSum += digits.charAt(length) - '0';
                }
                if (checkSum * 3 % 10 != check) {
                    throw DecodeException.INSTANCE;
                }

                String result1 = segment.toString();
                Map<BarcodeMetadataKey, Object> price = null;
                if (result1.length() == 5) {
                    String retPrice = null;

                    // Get the currency symbol; stays null for codes with a fixed meaning
                    String currency1 = null;
                    // The first digit selects the currency symbol. Null means the code has a fixed
                    // meaning: "90000" gives no price, "99991" gives "0.00", "99990" gives "Used".
                    // Any other first digit gives a bare number.
                    switch (result1.charAt(0)) {
                        case '0':
                            currency1 = "£";
                            break;
                        case '5':
                            currency1 = "$";

                            break;
                        case '9':
                            // Check for the special codes
                            if ("90000".equals(result1)) {
                                // No suggested price
                                retPrice = null;
                            } else if ("99991".equals(result1)) {
                                retPrice = "0.00";
                            } else if ("99990".equals(result1)) {
                                retPrice = "Used";
                            } else {
                                // here no currency symbol specified
                                currency1 = "";
                            }
                            break;
                        default:
                            currency1 = "";
                    }

                    if (currency1 != null) {
                        // The last four digits are the price in cents. "52495" gives "$24.95", and
                        // "50305" gives "$3.05" because cents are padded to two digits.
                        int ppC = Integer.parseInt(result1.substring(1));
                        String Units = String.valueOf(ppC / 100);
                        int cenC = ppC % 100;
                        String Cents = cenC < 10 ? StringUtil.concat("0", cenC) : String.valueOf(cenC);

                        // Compound the currency
                        retPrice = currency1 + Units + "." + Cents;
                    }

                    if (retPrice != null) {

                        price = new EnumMap<>(BarcodeMetadataKey.class);
                        price.put(BarcodeMetadataKey.SUGGESTED_PRICE, retPrice);
                    }
                }

                // The first point is the midpoint of the start range; the second is the end of the
                // last digit.
                DecodeResult decodeResult =
                        new DecodeResult(
                                result1,
                                null,
                                new ResultPoint[]{
                                        new ResultPoint((rowStartEndRange[0] + rowStartEndRange[1]) / 2.0f, stripeY),
                                        new ResultPoint(end, stripeY)},
                                BarcodeFormat.UPC_EAN_EXTENSION);

                // Price metadata is attached only when a price string was produced, so "90000"
                // returns a result without it.
                if (price != null) {
                    decodeResult.addResultMetadata(price);
                }

                return decodeResult;
            }
        }
        // No parity pattern matched.
        throw DecodeException.INSTANCE;
    }
}
