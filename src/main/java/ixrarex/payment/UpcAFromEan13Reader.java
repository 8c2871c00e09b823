/*
 * Reads UPC-A codes through an EAN-13 reader. Each decoding call is delegated, and a result is
 * accepted only if its EAN-13 digits start with 0; that 0 is then dropped and the format is
 * relabeled UPC_A.
 */
package ixrarex.payment;

import java.util.Map;

public final class UpcAFromEan13Reader extends OneDReader {

  public final OneDReader delegate = new Ean13Reader();

  public static DecodeResult toUpcA(DecodeResult result)
      throws FormatException {

    String ean13Contents = result.contents;
    // For example, 0123456789012 becomes 123456789012, while a result starting with 4 throws the
    // shared FormatException.
    if (ean13Contents.charAt(0) != '0') {
      throw FormatException.INSTANCE;
    }

    String upcaContents = ean13Contents.substring(1);
    return new DecodeResult(upcaContents, null, result.points, BarcodeFormat.UPC_A);
  }

  @Override
  public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws DecodeException, FormatException {
    return toUpcA(delegate.decode(image, hints));
  }

  @Override
  public DecodeResult decodePattern(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
      throws DecodeException, FormatException, ChecksumException {
    return toUpcA(delegate.decodePattern(rowNumber, row, hints));
  }

  @Override
  public int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString)
      throws DecodeException {
    // No conversion happens here: decodeMiddle's return value and the digits it appends come
    // straight from the EAN-13 reader.
    return delegate.decodeMiddle(row, startRange, resultString);
  }

  @Override
  public DecodeResult decodeRowWithGuards(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHintType,?> hints)
      throws DecodeException, FormatException, ChecksumException {
    return toUpcA(delegate.decodeRowWithGuards(rowNumber, row, startGuardRange, hints));
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_A;
  }
}
