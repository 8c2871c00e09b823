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

  /**
   * Writes pattern's runs into target from pos on, alternating colour from startColor, and
   * returns the number of modules written.
   */
  static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
    boolean color = startColor;
    int numAdded = 0;
    for (int len : pattern) {
      for (int j = 0; j < len; j++) {
        target[pos++] = color;
      }
      numAdded += len;
      color = !color;
    }
    return numAdded;
  }
}
