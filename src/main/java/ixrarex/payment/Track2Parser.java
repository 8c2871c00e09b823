package ixrarex.payment;

import java.util.regex.Pattern;

/**
 * Patterns for magnetic stripe Track 2 data: PAN, a separator ('=' or 'D'), the expiry date as
 * YYMM, the service code and the discretionary data.
 */
public final class Track2Parser {
    /** A card number of 12 to 19 digits. */
    public static final Pattern CARD_PATTERN = Pattern.compile("[0-9]{12,19}");

    /** Groups: 1 PAN, 2 expiry (YYMM), 3 service code, 4 discretionary data. */
    public static final Pattern TRACK2_PATTERN =
            Pattern.compile("([0-9]{12,19})[=Dd]([0-9]{4})([0-9]{3})([0-9A-Fa-f]*)");

    private Track2Parser() {
    }

    /** The fields of one Track 2 record; a missing field is null. */
    public static final class Track2Data {
        public final String pan;
        public final String expiry;
        public final String serviceCode;
        public final String discretionaryData;
        public final String cardholderName;

        public Track2Data(String pan, String expiry, String serviceCode, String discretionaryData, String cardholderName) {
            this.pan = pan;
            this.expiry = expiry;
            this.serviceCode = serviceCode;
            this.discretionaryData = discretionaryData;
            this.cardholderName = cardholderName;
        }
    }
}
