/*
 * Predicate that accepts a Language whose iso3 code equals the locale's three-letter ISO language
 * code.
 */
package ixrarex.payment;

import java.util.Locale;

public final class LanguageFilter implements ValuePredicate {
    public final Locale locale;

    public LanguageFilter(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean test(Object obj) {
        Locale locale = this.locale;
        Language language = (Language) obj;
        // The comparison is case-sensitive, and a null iso3 throws NullPointerException.
        return language.iso3.equals(locale.getISO3Language());
    }
}
