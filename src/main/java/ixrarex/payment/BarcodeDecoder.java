/*
 * Turns a UPC-A, UPC-E, EAN-8 or EAN-13 result whose text is all digits into a ProductInfo that
 * holds the raw text and a normalized product ID. Any other format, or text with a non-digit,
 * gives null.
 */
package ixrarex.payment;

/**
 * Parses UPC and EAN barcodes into product results.
 */
public final class BarcodeDecoder extends ParserUtils {

    @Override
    public ParsedResult parse(DecodeResult result) {
        BarcodeFormat format = result.format;
        if (format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E ||
                format == BarcodeFormat.EAN_8 || format == BarcodeFormat.EAN_13) {
            String rawText = ParserUtils.getText(result);
            if (!ParserUtils.isDigits(rawText, rawText.length())) {
                // Not a product code
                return null;
            }

            String normalizedProductID;
            // A UPC-E of any other length, and every other format, keeps the raw text unchanged as
            // the normalized ID.
            if (format == BarcodeFormat.UPC_E && rawText.length() == 8) {
                // Expand UPC-E to UPC-A
                normalizedProductID = UpcEReader.convertUpcEToUpcA(rawText);
            } else {
                normalizedProductID = rawText;
            }
            return new ProductInfo(rawText, normalizedProductID);
        }
        return null;
    }

}
