/*
 * Decodes a row's element string by passing a fresh StringBuilder and the number 5 to the
 * inherited decoder's decodeDigits.
 */
package ixrarex.payment;

public final class RowStringReader extends RowDecoder {

  public RowStringReader(BitArray row) {
    super(row);
  }

  @Override
  public String buildElementString() throws DecodeException, FormatException {
    StringBuilder result = new StringBuilder();
    return decoder.decodeDigits(result, 5);
  }

}
