/*
 * Supported languages, each with a two-letter code, a three-letter code, an upper-case country
 * code, an optional numbering system and an optional region; only AR sets a region.
 */
package ixrarex.payment;

public enum Language implements Copyable, Defaultable {
  
  RU("ru", "rus", "RU", "", ""),
  EN("en", "eng", "EN", "nu-latn", ""),
  AR("ar", "ara", "AR", "", "MA"),
  TK("tk", "tuk", "TK", "nu-latn", ""),
  NB("nb", "nob", "NB", "nu-latn", ""),
  KY("ky", "kir", "KY", "nu-latn", ""),
  AZ("az", "aze", "AZ", "nu-latn", ""),
  ES("es", "spa", "ES", "", ""),
  KK("kk", "kaz", "KK", "nu-latn", ""),
  HY("hy", "hye", "HY", "", ""),
  KA("ka", "kat", "KA", "", "");
  
  /**
   * Matches case-insensitively, so "ENG" finds EN; an unknown or null code returns null.
   */
  public static Language fromIso3(String iso3Code) {
    for (Language lang : Language.values()) {
      if (lang.iso3.equalsIgnoreCase(iso3Code)) {
        return lang;
      }
    }
    return null;
  }
  
  @Override
  public Object getValue() {
    // The exposed value is the country code, for example "EN" for EN.
    return countryCode;
  }
  
  @Override
  public Object copy() {
    return null;
  }
  
  public final String code;        // "en"
  public final String iso3;        // "eng"
  public final String countryCode; // "EN"
  public final String numberingSystem; // "nu-latn"
  public final String region;       // "MA"
  
  Language(String code, String iso3, String countryCode, String numberingSystem, String region) {
    this.code = code;
    this.iso3 = iso3;
    this.countryCode = countryCode;
    this.numberingSystem = numberingSystem;
    this.region = region;
  }
  
}
