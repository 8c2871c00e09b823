/*
 * Accepts only EAN-13 results whose text is exactly 13 characters and starts with 978 or 979.
 * Every other result yields null.
 */
package ixrarex.payment;

public final class Isbn13Reader extends ParserUtils {

    @Override
    public ParsedResult parse(DecodeResult result) {
        if (result.format != BarcodeFormat.EAN_13) return null;
        String rawText = ParserUtils.getText(result);
        if (rawText.length() != 13) return null;
        if (rawText.startsWith("978") || rawText.startsWith("979")) {
            return new ISBNParsedResult(rawText);
        }
        return null;
    }
}
