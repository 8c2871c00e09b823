package ixrarex.payment;

import java.util.Map;

/**
 * Implementation of this interface can encode an String into a {@link BitMatrix}.
 */
public interface BarcodeWriter {
  
  /**
   * Encode a barcode content to a BitMatrix.
   * @param contents content to be encoded.
   * @param format a barcode format to generate.
   * @param width the maximal width.
   * @param height the maximal height.
   * @param hints encoding hints with specific parameters.
   * @return generated {@link BitMatrix}.
   * @throws ProcessException if encoding is not possible.
   */
  BitMatrix encode(
      String contents,
      BarcodeFormat format,
      int width,
      int height,
      Map<EncodeHintType,?> hints) throws ProcessException;
}
