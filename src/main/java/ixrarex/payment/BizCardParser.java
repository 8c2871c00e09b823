/*
 * Turns text that starts with "BIZCARD:" into a BizCardResult, pulling each field out by its
 * prefix with ParserUtils and ending it at ';'. N: and X: are joined into one name, B:, M: and F:
 * feed one phone array, and A: may repeat into several addresses. Any other input returns null.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Parses a BIZCARD encoding.</p>
 */
public final class BizCardParser extends ParserBase {

    @Override
    public ParsedResult parse(DecodeResult result) {
        String input = ParserUtils.getText(result);
        if (!input.startsWith("BIZCARD:")) {
            return null;
        }
        String name = ParserUtils.extractField("N:", input, ';', true);
        String extraName = ParserUtils.extractField("X:", input, ';', true);
        // When both parts exist they are joined with a space, so N:Jo and X:Ray give "Jo Ray".
        // With one part present that part alone is used, and with neither the name stays null.
        if (name != null) {
            if (extraName != null) {
                name += ' ' + extraName;
            }
        } else {
            name = extraName;
        }
        String title = ParserUtils.extractField("T:", input, ';', true);
        String company = ParserUtils.extractField("C:", input, ';', true);
        String[] addresses = ParserUtils.extractFields("A:", input, ';', true);
        String phoneNumber1 = ParserUtils.extractField("B:", input, ';', true);
        String phoneNumber2 = ParserUtils.extractField("M:", input, ';', true);
        String phoneNumber3 = ParserUtils.extractField("F:", input, ';', true);
        String email = ParserUtils.extractField("E:", input, ';', true);

        return new BizCardResult(
                ParserUtils.splitValues(name),
                null,
                null,
                buildPhoneArray(phoneNumber1, phoneNumber2, phoneNumber3),
                null,
                ParserUtils.splitValues(email),
                null,
                null,
                null,
                addresses,
                null,
                company, null, title, null, null);
    }

    /**
     * Keeps the numbers that are present in B, M, F order, so B and F alone give a two-element
     * array. With none present it returns null, not an empty array.
     */
    private static String[] buildPhoneArray(String phoneNumber1, String phoneNumber2, String phoneNumber3) {
        int count = 0;
        List<String> numbers = new ArrayList<String>(3);
        if (phoneNumber1 != null) {
            numbers.add(phoneNumber1);
            ++count;
        }
        if (phoneNumber2 != null) {
            numbers.add(phoneNumber2);
            ++count;
        }
        if (phoneNumber3 != null) {
            numbers.add(phoneNumber3);
            ++count;
        }
        return count == 0 ? null : numbers.toArray(new String[count]);
    }

}
