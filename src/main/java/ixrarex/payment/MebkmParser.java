/*
 * Parses MEBKM: text into a UrlResult that holds the first URL: field and the TITLE: field.
 */
package ixrarex.payment;

public final class MebkmParser extends ParserBase {
  @Override
  public ParsedResult parse(DecodeResult result) {
    String rawText = result.contents;
    if (!rawText.startsWith("MEBKM:")) {
      return null;
    }
    String title = ParserUtils.matchSingleField("TITLE:", rawText, ';', true);
    String[] urls = ParserUtils.matchFields("URL:", rawText, ';', true);
    if (urls == null) {
      return null;
    }
    String url = urls[0];
    // Returns null if the first URL fails UriParser.isValidUri; any later URLs are ignored.
    return UriParser.isValidUri(url) ? new UrlResult(url, title) : null;
  }
}
