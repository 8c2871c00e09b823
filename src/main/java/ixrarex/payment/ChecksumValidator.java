/*
 * Checks a public key record against its stored checksum: it joins the hex strings of app id,
 * index, key and exponent in that order, decodes them to bytes, hashes them with SHA-1 and
 * compares the hex digest to the checksum ignoring case. The answer is inverted, so true means the
 * record failed, including a null field, a missing checksum or any exception.
 */
package ixrarex.payment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Public Key Info Checksum Validator
 */
public final class ChecksumValidator implements ValuePredicate {

    public static final ChecksumValidator INSTANCE = new ChecksumValidator();

    @Override
    public final boolean test(Object publicKeyInfo) {
        PublicKeyInfo info = (PublicKeyInfo) publicKeyInfo;
        boolean result = false;

        String index = info.index;
        String module = info.key;

        String aid = info.appId;
        String exponent = info.exponent;
        String checksum = info.checkSum;

        try {
            if (index != null && module != null) {
                // Limits count hex characters; 40 is the length of a 20-byte SHA-1 digest in hex.
                // Breaking any limit, or a null app id or exponent, fails the record.
                if (module.length() <= 496 && (aid != null && aid.length() <= 10) && (exponent != null && exponent.length() <=  6) && (checksum == null || checksum.length() <= 40)) {
                    String calculatedCheckSum = aid + index + module + exponent;

                    if (checksum != null) {
                        String checksumResult = null;
                        try {
                            checksumResult = HexUtils2.bytesToHex(MessageDigest.getInstance("SHA1")
                                    .digest(HexUtils2.hexToBytesDigit(calculatedCheckSum)));
                        } catch (NoSuchAlgorithmException | NullPointerException e) {
                            // without a digest the checksum cannot match
                        }
                        // If hashing failed, checksumResult is null and the comparison gives
                        // false.
                        result = checksum.equalsIgnoreCase(checksumResult);
                    }

                    result = (result) ? true : false;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            result = false;
        }

        // true when the key info is not valid
        return !result;
    }
}
