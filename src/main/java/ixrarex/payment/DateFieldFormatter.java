/*
 * Decodes an 84-bit field into text. It appends a GTIN, then a padded value, then a 16-bit date
 * written after the label in parentheses as YYMMDD, unless the date value is 0x9600. countDigits
 * and appendDigits split a number into its low five digits and the rest, which is written as a
 * parenthesized marker.
 */
package ixrarex.payment;

public final class DateFieldFormatter extends BaseFormatter {
  public final String label;
  public final String endMarker;

  public DateFieldFormatter(BitArray bitSource, String endMarker, String label) {
    super(bitSource);
    this.label = label;
    this.endMarker = endMarker;
  }

  @Override
  public int countDigits(int i) {
    // Worked example: 312345 gives 12345 here, and appendDigits writes "(" + endMarker + "3)".
    return i % 100000;
  }

  @Override
  public void appendDigits(StringBuilder stringBuilder, int digits) {
    int marker = digits / 100000;
    stringBuilder.append('(');
    stringBuilder.append(endMarker);
    stringBuilder.append(marker);
    stringBuilder.append(')');
  }

  @Override
  public String buildElementString() throws DecodeException {
    // Any other size throws before anything is appended.
    if (information.size != 84) {
      throw DecodeException.INSTANCE;
    }
    StringBuilder builder = new StringBuilder();
    super.appendGtin(builder, 8);
    super.appendPadded(builder, 48, 20);

    int in = generalDecoder.extractNumericValue(68, 16);

    final int query = 0x9600;

    // When the value equals 0x9600, neither the label nor a date is appended.
    if (in != query) {
      builder.append('(');
      builder.append(label);
      builder.append(')');

      // Worked example: 5000 gives day 5000 % 32 = 8; 156 gives month 1 + 0 = 1; the year is 13,
      // so "130108" is written. The year can reach three digits, and the day can be 0.
      int daysRest = in % 32;
      in /= 32;
      int mon = 1 + in % 12;
      in /= 12;
      int year = in;
      if (year / 10 == 0) {
        builder.append('0');
      }
      builder.append(year);
      if (mon / 10 == 0) {
        builder.append('0');
      }
      builder.append(mon);
      if (daysRest / 10 == 0) {
        builder.append('0');
      }
      builder.append(daysRest);
    }
    return builder.toString();
  }
}
