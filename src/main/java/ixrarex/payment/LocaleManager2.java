/*
 * Resolves language tags against a set of supported Language entries and applies the result to an
 * Android Context. The tag picks the locale for the configuration, and the resolved entry becomes
 * selected and the JVM default. Layout direction follows the locale only when applyLayoutDirection
 * is set.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;
import java.util.Set;

public class LocaleManager2 {

    public Language selected;

    public final Language defaultInfo;
    public final boolean applyLayoutDirection;
    public final Set<Language> supported;

    public LocaleManager2(
            Language defaultLocale,
            boolean applyLayoutDirection,
            Set<Language> supportedLocales
    ) {
        this.defaultInfo = defaultLocale;
        this.applyLayoutDirection = applyLayoutDirection;
        this.supported = supportedLocales;
    }

    // Falls back to the default locale only if it is among the available ones.
    public final Language findLocaleInfo(String tag, Language defaultLocale, Set<Language> availableLocales) {
        // Matching is by code, ignoring case, so tag "EN" finds an entry with code "en"; the first
        // match in the set's iteration order wins.
        for (Language locale : availableLocales) {
            if (locale.code.equalsIgnoreCase(tag)) {
                return locale;
            }
        }
        if (availableLocales.contains(defaultLocale)) {
            return defaultLocale;
        }
        return null;
    }

    public final Locale toLocale(String tag) {
        Language language = findLocaleInfo(tag, defaultInfo, supported);
        // If the tag matches nothing and the default is not supported either, language is null and
        // this throws NullPointerException.
        return new Locale.Builder()
                .setLanguage(language.code)
                .setExtension('u', language.numberingSystem)
                .setRegion(language.region)
                .build();
    }

    public final void setSelected(String code) {
        this.selected = findLocaleInfo(code, defaultInfo, supported);
    }

    public Context createLocalizedContext(Context context, String tag) {
        Locale locale = toLocale(tag);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        selected = findLocaleInfo(locale.getLanguage(), defaultInfo, supported);
        // The JVM default is built from the resolved entry's own code, so it follows selected
        // rather than the raw tag.
        Locale defaultLocale = toLocale(selected.code);
        Locale.setDefault(defaultLocale);
        if (applyLayoutDirection) {
            configuration.setLayoutDirection(locale);
        }
        return context.createConfigurationContext(configuration);
    }

}
