package ixrarex.payment;

import java.util.Map;

/**
 * <p>ITF (Interleaved Two of Five) reader.</p>
 *
 * <p>This Reader will scan ITF barcodes of certain lengths only: by default 6, 8, 10, 12 and 14,
 * or any length above the longest allowed one.</p>
 */
public final class ItfReader extends AbstractBarcodeReader {

  /**
   * Default lengths for decodePattern when no ALLOWED_LENGTHS hint is given. Any length above the
   * largest entry is also accepted, so 16 or 20 digits pass but 4 does not.
   */
  public static final int[] validLengths = {6, 8, 10, 12, 14};

  /**
   * Four narrow elements, so the guard's pixel span divided by 4 gives the narrow module width.
   */
  public static final int[] StartPattern = {1, 1, 1, 1};
  /**
   * Matched against the reversed row, so this pattern is read from the right edge inward.
   */
  public static final int[] EndPattern = {1, 1, 3};

  /**
   * Indexed by digit value. Each digit has five elements, two wide (3) and three narrow (1).
   */
  public static final int[][] PATTERNS = {
      {1, 1, 3, 3, 1}, // 0
      {3, 1, 1, 1, 3}, // 1
      {1, 3, 1, 1, 3}, // 2
      {3, 3, 1, 1, 1}, // 3
      {1, 1, 3, 1, 3}, // 4
      {3, 1, 3, 1, 1}, // 5
      {1, 3, 3, 1, 1}, // 6
      {1, 1, 1, 3, 3}, // 7
      {3, 1, 1, 3, 1}, // 8
      {1, 3, 1, 3, 1}  // 9
  };

  /**
   * Set from the start guard in decodePattern and read by validateQuietZone. It stays -1 until the
   * first decode.
   */
  public int narrowWidth = -1;

  /**
   * Returns the digit whose pattern has the lowest variance below 0.38. On a tie the lower digit
   * wins, because the comparison is strict. Throws if no pattern is close enough.
   */
  public static int decodeDigit(int[] counters) throws DecodeException {
    final int max = PATTERNS.length;
    float bestVariance = 0.38f;
    int bestMatch = -1;
    for (int i = 0; i < max; i++) {
      int pattern[] = PATTERNS[i];
      float variance = AbstractBarcodeReader.patternMatchVariance(counters, pattern, 0.78f);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    }
    throw DecodeException.INSTANCE;
  }


  /**
   * Counts alternating runs from rowOffset, and the first run counted is dark. Returns {start,
   * end} of the first window matching the pattern. Throws if the row ends first.
   */
  public static int[] findGuard(BitArray row, int rowOffset, int[] pattern) throws DecodeException {

    int patternLength = pattern.length;
    int[] counters = new int[patternLength];
    int width = row.size;
    boolean isWhite = false;

    int counterPosition = 0;
    int patternStart = rowOffset;
    for (int x = rowOffset; x < width; x++) {
      boolean pixel = row.get(x);
      if (pixel ^ isWhite) {
        counters[counterPosition]++;
      }
      else {
        if (counterPosition == patternLength - 1) {
          if (AbstractBarcodeReader.patternMatchVariance(counters, pattern, 0.78f) < 0.38f) {
            return new int[]{patternStart, x};
          }
          // Drops one bar and one space together, so the window still starts on a dark run.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternLength - 2);
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The pixel that ended the previous run is the first pixel of the new run.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw DecodeException.INSTANCE;
  }

  /**
   * @param rowNumber row index into the image
   * @param row encoding of the row of the barcode image
   * @param hints passed as a {@link Map} from {@link DecodeHintType}
   * to arbitrary data. {@link DecodeHintType#ALLOWED_LENGTHS} replaces the default allowed lengths.
   * @return {@link DecodeResult} encapsulating the result of decoding a barcode in the row image
   * @throws FormatException if the decoded length is not allowed
   * @throws DecodeException if a barcode cannot be found
   */
  @Override
  public DecodeResult decodePattern(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
      throws FormatException, DecodeException {

    int width = row.size;
    // If there is no dark pixel, the row is blank and nothing can be decoded.
    int rowOffset = row.getNextSet(0);
    if (rowOffset == width) {
      throw DecodeException.INSTANCE;
    }

    int[] startRange = findGuard(row, rowOffset, StartPattern);
    // For example, a guard spanning 8 pixels gives narrowWidth 2, and the quiet zone check then
    // expects 20 light pixels.
    narrowWidth = (startRange[1] - startRange[0]) / 4;
    // Must follow the previous line, because validateQuietZone reads narrowWidth.
    validateQuietZone(row,startRange[0]);

    int[] endRange;
    // Reversing lets the end guard be found with the same left-to-right scan. The finally block
    // restores the row even when a guard is missing, since the digit loop below reads it in its
    // original order.
    row.reverse();
    try {
      width = row.size;
      rowOffset = row.getNextSet(0);
      if (rowOffset == width) {
        throw DecodeException.INSTANCE;
      }
      endRange = findGuard(row, rowOffset, EndPattern);
      validateQuietZone(row,endRange[0]);
      // map the range found in the reversed row back to the original orientation
      int tmp = endRange[0];
      // Example: size 100 and reversed range [2, 9) map to [91, 98) in the original row.
      endRange[0] = (row.size - endRange[1]);
      endRange[1] = (row.size - tmp);
    }
    finally {
      // restore the row's original orientation
      row.reverse();
    }
    StringBuilder result = new StringBuilder(20);
    int start = startRange[1];
    int end = endRange[0];

    int[] counters = new int[10];
    int[] counterBlack = new int[5];
    int[] counterWhite = new int[5];

    // Each pass reads ten elements. The bars give one digit and the interleaved spaces the next,
    // so the result length is always even.
    while (start < end) {
      AbstractBarcodeReader.recordPattern(row, start, counters);
      for (int i = 0; i < 5; i++) {
        int twoK = 2 * i;
        counterBlack[i] = counters[twoK];
        counterWhite[i] = counters[twoK + 1];
      }
      int bestMatch = decodeDigit(counterBlack);
      result.append((char) ('0' + bestMatch));
      bestMatch = decodeDigit(counterWhite);
      result.append((char) ('0' + bestMatch));
      for (int counterDigit : counters) {
        start += counterDigit;
      }
    }

    String resultString = result.toString();
    int length = resultString.length();
    boolean lengthOK;

    // The hint value is cast to int[], so a value of any other type throws ClassCastException.
    int[] allowedLengths;
    if (hints != null) {
      allowedLengths = (int[]) hints.get(DecodeHintType.ALLOWED_LENGTHS);
    }
    else {
      allowedLengths = null;
    }

    if (allowedLengths == null) {
      allowedLengths = validLengths;
    }
    lengthOK=false;

    // The maximum covers only the entries scanned before a match. It is used only when nothing
    // matched, and by then every entry has been scanned.
    int maxAllowedLength=0;
    for (int allowedLength : allowedLengths) {
      if (length == allowedLength) {
        lengthOK = true;
        break;
      }
      if (allowedLength > maxAllowedLength) {
        maxAllowedLength = allowedLength;
      }
    }

    // An empty allowed-lengths array gives a maximum of 0, so any non-empty result passes.
    if (!lengthOK && length > maxAllowedLength) {
      lengthOK=true;
    }

    if (!lengthOK) {
      throw FormatException.INSTANCE;
    }
    // The points mark the inner edges of the start and end guards.
    ResultPoint[] resultPoints = { new ResultPoint(startRange[1], rowNumber), new ResultPoint(endRange[0], rowNumber)  };

    return new DecodeResult(
        resultString,
        null,
        resultPoints,
        BarcodeFormat.ITF);
  }

  /**
   * Requires ten narrow widths of light pixels before the pattern. The requirement is capped at
   * the pixels available, so a barcode at the image edge passes. Example: narrowWidth 2 and
   * startPattern 15 need all 15 pixels to be light.
   */
  public final void validateQuietZone(BitArray row, int startPattern)
          throws DecodeException {

    int quietCount = this.narrowWidth * 10;  // expect to find this many pixels of quiet zone

    //  if there are not so many pixel at all let it "0" as it is within the default threshold
    quietCount = quietCount < startPattern ? quietCount : startPattern;

    for (int i = startPattern - 1; quietCount > 0 && i >= 0; i--) {
      if (row.get(i)) {
        break;
      }
      quietCount--;
    }
    if (quietCount != 0) {
      // Unable to find the necessary number of quiet zone pixels.
      throw DecodeException.INSTANCE;
    }
  }
}
