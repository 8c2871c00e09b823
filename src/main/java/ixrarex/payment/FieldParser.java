/*
 * Turns a string of digits into a readable "(AI)data" sequence by matching its leading digits
 * against four tables of identifiers and cutting off that identifier's data.
 * parseFieldsInGeneralPurpose picks the table entry, processAI sends it to the fixed or variable
 * handler, and each handler formats one element and calls parseFieldsInGeneralPurpose again on
 * what is left. The elements are thus built by mutual recursion until the remainder is empty. An
 * unmatched prefix or input too short for its identifier ends the whole parse with
 * DecodeException.
 */
package ixrarex.payment;

/**
 * Splits the digits of an expanded GS1 DataBar general-purpose field into its elements, each
 * written as "(AI)data": an application identifier of two to four digits, then data of the fixed
 * length or up to the maximum length that identifier has (the GS1 table as the barcode library
 * holds it).
 */
public final class FieldParser {
    /**
     * Sentinel marking a variable-length entry; it is compared by reference, so table rows must
     * use this very object in their second slot.
     */
    public static final Object VARIABLE_LENGTH = new Object();

    /** AI, then its data length; or AI, VARIABLE_LENGTH and the maximum data length. */
    public static final Object[][] TWO_DIGIT_DATA_LENGTH = {
        {"00", 18}, {"01", 14}, {"02", 14}, {"10", VARIABLE_LENGTH, 20}, {"11", 6}, {"12", 6},
        {"13", 6}, {"15", 6}, {"17", 6}, {"20", 2}, {"21", VARIABLE_LENGTH, 20},
        {"22", VARIABLE_LENGTH, 29}, {"30", VARIABLE_LENGTH, 8}, {"37", VARIABLE_LENGTH, 8},
        {"90", VARIABLE_LENGTH, 30}, {"91", VARIABLE_LENGTH, 30}, {"92", VARIABLE_LENGTH, 30},
        {"93", VARIABLE_LENGTH, 30}, {"94", VARIABLE_LENGTH, 30}, {"95", VARIABLE_LENGTH, 30},
        {"96", VARIABLE_LENGTH, 30}, {"97", VARIABLE_LENGTH, 30}, {"98", VARIABLE_LENGTH, 30},
        {"99", VARIABLE_LENGTH, 30}
    };

    /**
     * Rows hold the AI and a fixed length, or the AI, VARIABLE_LENGTH and the maximum, as in the
     * two-digit table; they are looked up only after no two-digit AI matched.
     */
    public static final Object[][] THREE_DIGIT_DATA_LENGTH = {
        {"240", VARIABLE_LENGTH, 30}, {"241", VARIABLE_LENGTH, 30},
        {"242", VARIABLE_LENGTH, 6}, {"250", VARIABLE_LENGTH, 30},
        {"251", VARIABLE_LENGTH, 30}, {"253", VARIABLE_LENGTH, 17},
        {"254", VARIABLE_LENGTH, 20}, {"400", VARIABLE_LENGTH, 30},
        {"401", VARIABLE_LENGTH, 30}, {"402", 17}, {"403", VARIABLE_LENGTH, 30}, {"410", 13},
        {"411", 13}, {"412", 13}, {"413", 13}, {"414", 13}, {"420", VARIABLE_LENGTH, 20},
        {"421", VARIABLE_LENGTH, 15}, {"422", 3}, {"423", VARIABLE_LENGTH, 15}, {"424", 3},
        {"425", 3}, {"426", 3}
    };

    /** Three-digit AIs that take a fourth digit (such as a decimal point position). */
    public static final Object[][] THREE_DIGIT_PLUS_DIGIT_DATA_LENGTH = {
        {"310", 6}, {"311", 6}, {"312", 6}, {"313", 6}, {"314", 6}, {"315", 6}, {"316", 6},
        {"320", 6}, {"321", 6}, {"322", 6}, {"323", 6}, {"324", 6}, {"325", 6}, {"326", 6},
        {"327", 6}, {"328", 6}, {"329", 6}, {"330", 6}, {"331", 6}, {"332", 6}, {"333", 6},
        {"334", 6}, {"335", 6}, {"336", 6}, {"340", 6}, {"341", 6}, {"342", 6}, {"343", 6},
        {"344", 6}, {"345", 6}, {"346", 6}, {"347", 6}, {"348", 6}, {"349", 6}, {"350", 6},
        {"351", 6}, {"352", 6}, {"353", 6}, {"354", 6}, {"355", 6}, {"356", 6}, {"357", 6},
        {"360", 6}, {"361", 6}, {"362", 6}, {"363", 6}, {"364", 6}, {"365", 6}, {"366", 6},
        {"367", 6}, {"368", 6}, {"369", 6}, {"390", VARIABLE_LENGTH, 15},
        {"391", VARIABLE_LENGTH, 18}, {"392", VARIABLE_LENGTH, 15},
        {"393", VARIABLE_LENGTH, 18}, {"703", VARIABLE_LENGTH, 30}
    };

    /**
     * Looked up last, only when no two- or three-digit prefix matched.
     */
    public static final Object[][] FOUR_DIGIT_DATA_LENGTH = {
        {"7001", 13}, {"7002", VARIABLE_LENGTH, 30}, {"7003", 10}, {"8001", 14},
        {"8002", VARIABLE_LENGTH, 20}, {"8003", VARIABLE_LENGTH, 30},
        {"8004", VARIABLE_LENGTH, 30}, {"8005", 6}, {"8006", 18},
        {"8007", VARIABLE_LENGTH, 30}, {"8008", VARIABLE_LENGTH, 12}, {"8018", 18},
        {"8020", VARIABLE_LENGTH, 25}, {"8100", 6}, {"8101", 10}, {"8102", 2},
        {"8110", VARIABLE_LENGTH, 70}, {"8200", VARIABLE_LENGTH, 70}
    };

    private FieldParser() {
    }

    /**
     * The elements that rawInformation holds, or null when it is empty; fails when it starts with
     * no known AI or ends inside a fixed-length element.
     */
    public static String parseFieldsInGeneralPurpose(String rawInformation) throws DecodeException {
        // Empty input ends the recursion: the previous element's handler sees null and appends
        // nothing.
        if (rawInformation.isEmpty()) {
            return null;
        }
        if (rawInformation.length() < 2) {
            throw DecodeException.INSTANCE;
        }
        String firstTwoDigits = rawInformation.substring(0, 2);
        // Shorter AIs are tried first, so a two-digit match wins over any longer row sharing its
        // first digits.
        for (Object[] dataLength : TWO_DIGIT_DATA_LENGTH) {
            if (dataLength[0].equals(firstTwoDigits)) {
                return processAI(2, dataLength, rawInformation);
            }
        }
        if (rawInformation.length() < 3) {
            throw DecodeException.INSTANCE;
        }
        String firstThreeDigits = rawInformation.substring(0, 3);
        for (Object[] dataLength : THREE_DIGIT_DATA_LENGTH) {
            if (dataLength[0].equals(firstThreeDigits)) {
                return processAI(3, dataLength, rawInformation);
            }
        }
        // Rows here match on three digits but pass aiSize 4, so the digit after the match becomes
        // part of the AI, e.g. "3103" followed by six digits gives "(3103)" and those six digits.
        for (Object[] dataLength : THREE_DIGIT_PLUS_DIGIT_DATA_LENGTH) {
            if (dataLength[0].equals(firstThreeDigits)) {
                return processAI(4, dataLength, rawInformation);
            }
        }
        if (rawInformation.length() < 4) {
            throw DecodeException.INSTANCE;
        }
        String firstFourDigits = rawInformation.substring(0, 4);
        for (Object[] dataLength : FOUR_DIGIT_DATA_LENGTH) {
            if (dataLength[0].equals(firstFourDigits)) {
                return processAI(4, dataLength, rawInformation);
            }
        }
        throw DecodeException.INSTANCE;
    }

    private static String processAI(int aiSize, Object[] dataLength, String rawInformation) throws DecodeException {
        // Variable rows keep their maximum in the third slot; fixed rows keep their length in the
        // second.
        if (dataLength[1] == VARIABLE_LENGTH) {
            return processVariableAI(aiSize, (Integer) dataLength[2], rawInformation);
        }
        return processFixedAI(aiSize, (Integer) dataLength[1], rawInformation);
    }

    public static String processFixedAI(int aiSize, int fieldSize, String rawInformation) throws DecodeException {
        if (rawInformation.length() < aiSize) {
            throw DecodeException.INSTANCE;
        }
        String ai = rawInformation.substring(0, aiSize);
        // A fixed element needs its whole data: "01" with fewer than 14 digits after it fails
        // rather than being cut short.
        if (rawInformation.length() < aiSize + fieldSize) {
            throw DecodeException.INSTANCE;
        }
        String field = rawInformation.substring(aiSize, aiSize + fieldSize);
        String remaining = rawInformation.substring(aiSize + fieldSize);
        String result = '(' + ai + ')' + field;
        // Example: for "0112345678901231" + "10123" this element is "(01)12345678901231", and the
        // remainder "10123" parses to "(10)123", giving "(01)12345678901231(10)123".
        String parsedAI = parseFieldsInGeneralPurpose(remaining);
        return parsedAI == null ? result : result + parsedAI;
    }

    public static String processVariableAI(int aiSize, int variableFieldSize, String rawInformation) throws DecodeException {
        String ai = rawInformation.substring(0, aiSize);
        // The data runs to the maximum length or the end of input, whichever comes first, with no
        // separator looked for: for "10123", min(5, 2 + 20) = 5, so the field is "123" and the
        // remainder is empty. Anything after a variable element is split off only when that
        // element reaches its maximum.
        int maxSize = Math.min(rawInformation.length(), aiSize + variableFieldSize);
        String field = rawInformation.substring(aiSize, maxSize);
        String remaining = rawInformation.substring(maxSize);
        String result = '(' + ai + ')' + field;
        String parsedAI = parseFieldsInGeneralPurpose(remaining);
        return parsedAI == null ? result : result + parsedAI;
    }
}
