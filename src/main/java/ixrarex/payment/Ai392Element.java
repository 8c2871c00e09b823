/*
 * Builds the element string for a bit field carrying AI 392: the GTIN first, then "(392" with a
 * two-bit digit and ")", then the general-purpose field read from bit 50 on.
 */
package ixrarex.payment;

public final class Ai392Element extends GtinBuilder {

  public Ai392Element(BitArray bitArray) {
    super(bitArray);
  }

  @Override
  public String buildElementString() throws DecodeException, FormatException {
    // Input shorter than 48 bits is rejected before anything is read.
    if (information.size < 48) {
      throw DecodeException.INSTANCE;
    }
    StringBuilder buf = new StringBuilder();
    appendGtin(buf, 8);
    // Bits 48 and 49 form the last AI digit, so values 0 to 3 give "(3920)" through "(3923)".
    int lastAIdigit = generalDecoder.extractNumericValue(48, 2);
    buf.append("(392").append(lastAIdigit).append(')');

    DecodedInformation generalInformation = generalDecoder.decodeGeneralPurposeField(50, null);
    buf.append(generalInformation.newString);

    return buf.toString();
  }
}
