/*
 * Reads structural data from a QR bit matrix: format information, version, and mask removal.
 * readFormatInfo always caches its result, and readVersion caches it when it reads the version
 * bits. Setting mirrored makes every module read swap its coordinates, while transpose rewrites
 * the matrix bits themselves. removeMask does nothing until readFormatInfo has stored a format, so
 * it must be called afterwards.
 */
package ixrarex.payment;

public final class QrMatrixParser {
  public final BitMatrix bitMatrix;
  public boolean mirrored;
  public FormatInfo formatInfo;
  public VersionInfo version;

  public QrMatrixParser(BitMatrix matrix) throws FormatException {
    int dimension = matrix.height;
    // Only the height is checked: it must be at least 21 and one more than a multiple of 4. 25
    // passes, 23 is rejected.
    if (dimension < 21 || (dimension & 0x03) != 1) {
      throw FormatException.INSTANCE;
    }
    this.bitMatrix = matrix;
  }

  /**
   * Swaps bits across the main diagonal, flipping both cells of each pair that differ.
   */
  public void transpose() {
    for (int x = 0; x < bitMatrix.width; x++) {
      for (int y = x + 1; y < bitMatrix.height; y++) {
        if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
          bitMatrix.flip(y, x);
          bitMatrix.flip(x, y);
        }
      }
    }
  }

  /**
   * Builds two 15-bit readings: one around the top-left corner, and one from the top-right and
   * bottom-left corners.
   */
  public FormatInfo readFormatInfo() throws FormatException {

    if (formatInfo != null) {
      return formatInfo;
    }

    // Read top-left format info bits
    int formatInfoBits1 = 0;
    for (int i = 0; i < 6; i++) {
      formatInfoBits1 = readModule(i, 8, formatInfoBits1);
    }
    // .. and skip a bit in the timing pattern ...
    formatInfoBits1 = readModule(7, 8, formatInfoBits1);
    formatInfoBits1 = readModule(8, 8, formatInfoBits1);
    formatInfoBits1 = readModule(8, 7, formatInfoBits1);
    for (int j = 5; j >= 0; j--) {
      formatInfoBits1 = readModule(8, j, formatInfoBits1);
    }

    // Read the second copy from the top right/bottom left corners
    int dimension = bitMatrix.height;
    int formatInfoBits2 = 0;
    int jMin = dimension - 7;
    for (int j = dimension - 1; j >= jMin; j--) {
      formatInfoBits2 = readModule(8, j, formatInfoBits2);
    }
    for (int i = dimension - 8; i < dimension; i++) {
      formatInfoBits2 = readModule(i, 8, formatInfoBits2);
    }

    FormatInfo parsedFormatInfo = FormatInfo.decodeFormatInformation(formatInfoBits1, formatInfoBits2);
    if (parsedFormatInfo == null) {
      // Retry with the format info mask applied
      parsedFormatInfo = FormatInfo.decodeFormatInformation(formatInfoBits1 ^ 0x5412, formatInfoBits2 ^ 0x5412);
    }
    // A failed parse stores null, so a later call reads the bits again before throwing.
    formatInfo = parsedFormatInfo;
    if (formatInfo != null) {
      return formatInfo;
    }
    throw FormatException.INSTANCE;
  }

  public VersionInfo readVersion() throws FormatException {

    if (version != null) {
      return version;
    }

    int dimension = bitMatrix.height;

    // A height of 41 gives 6, which is returned directly and not cached. A height of 45 gives 7,
    // which reads the 18 version bits.
    int provisionalVersion = (dimension - 17) / 4;
    if (provisionalVersion <= 6) {
      return VersionInfo.getProvisionalVersion(provisionalVersion);
    }

    // Read top-right version info: 3 wide by 6 tall
    int versionBits = 0;
    // i and j run over dimension-9 down to dimension-11, three modules per line.
    int ijMin = dimension - 11;
    for (int j = 5; j >= 0; j--) {
      for (int i = dimension - 9; i >= ijMin; i--) {
        versionBits = readModule(i, j, versionBits);
      }
    }

    VersionInfo theParsedVersion = VersionInfo.decodeVersionInformation(versionBits);
    // A decoded version is kept only if its dimension equals the matrix height.
    if (theParsedVersion != null && theParsedVersion.getDimension() == dimension) {
      version = theParsedVersion;
      return version;
    }

    // Failed. Try bottom left: 6 wide by 3 tall
    versionBits = 0;
    for (int i = 5; i >= 0; i--) {
      for (int j = dimension - 9; j >= ijMin; j--) {
        versionBits = readModule(i, j, versionBits);
      }
    }

    theParsedVersion = VersionInfo.decodeVersionInformation(versionBits);
    if (theParsedVersion != null && theParsedVersion.getDimension() == dimension) {
      version = theParsedVersion;
      return version;
    }
    throw FormatException.INSTANCE;
  }

  /**
   * Shifts the accumulator left and appends the module bit: 0b101 with a set module gives 0b1011.
   * The same method serves format bits.
   */
  public final int readModule(int i, int j, int versionBits) {
    boolean bit;
    if (mirrored) {
      bit = bitMatrix.get(j, i);
    } else {
      bit = bitMatrix.get(i, j);
    }
    versionBits <<= 1;
    if (bit) {
      versionBits |= 1;
    }
    return versionBits;
  }

  /**
   * The mask index must be 0..7, or IllegalArgumentException is thrown.
   */
  public void removeMask() {
    if (formatInfo == null) {
      return;
    }
    int dataMask = formatInfo.dataMask;
    if (dataMask < 0 || dataMask > 7) {
      throw new IllegalArgumentException();
    }
    MaskPattern pattern = MaskPattern.PATTERNS[dataMask];
    pattern.fill(bitMatrix, bitMatrix.height);
  }
}
