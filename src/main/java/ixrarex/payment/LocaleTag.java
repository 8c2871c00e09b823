/*
 * Locale tags, each holding its lowercase code string. Only Russian and default are defined.
 */
package ixrarex.payment;

public enum LocaleTag {
    RUS("rus"),
    DEFAULT("default");

    public final String code;

    LocaleTag(String code) {
        this.code = code;
    }
}
