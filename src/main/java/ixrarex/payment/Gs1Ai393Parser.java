package ixrarex.payment;

/**
 * Decodes the GS1 AI 393x field: the AI digit, a three-digit currency code and the remaining data.
 */
public final class Gs1Ai393Parser extends GtinBuilder {

    public Gs1Ai393Parser(BitArray row) {
        super(row);
    }

    @Override
    public String buildElementString() throws ChecksumException2, FormatException {
        // Input shorter than 48 bits is rejected before any field is read.
        if (super.information.size < 48) {
            throw ChecksumException2.INSTANCE;
        }


        StringBuilder sb = new StringBuilder();
        appendGtin(sb, 8);

        // This value becomes the last digit of the AI; for example, 2 gives "(3932)".
        int firstAIdigits = generalDecoder.extractNumericValue(48, 2);
        sb.append("(393");
        sb.append(firstAIdigits);
        sb.append(')');

        // Pad the three-digit value with leading zeros
        int price = generalDecoder.extractNumericValue(50, 10);
        // For example, 7 is written as "007" and 42 as "042". Values of 100 or more are appended
        // unchanged.
        if (price / 100 == 0) {
            sb.append('0');
        }
        if (price / 10 == 0) {
            sb.append('0');
        }
        sb.append(price);

        sb.append(generalDecoder.decodeGeneralPurposeField(60, null).text);

        return sb.toString();
    }
}
