/*
 * Tracks the languages the app may offer and decides whether the user may switch between them.
 * Switching is allowed only when offline mode is on and the terminal config sets no language
 * override. updateLocales stores a copy of a new language list when at least one entry passes
 * LocaleFilter. With exactly one language and switching allowed, it passes that language to the
 * consumer.
 */
package ixrarex.payment;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class LocaleManager {

    //data
    public List<Language> locales;

    //dependencies
    public final Supplier2<RemoteConfig> settingsProvider;
    public final Supplier2<Context> contextProvider;
    public final Supplier2<TerminalConfig3> configProvider;
    public final ChainableConsumer<Language> localeConsumer;


    public LocaleManager(Supplier2<Context> contextProvider, Supplier2<RemoteConfig> settingsProvider, Supplier2<TerminalConfig3> configProvider, ChainableConsumer<Language> localeConsumer) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.localeConsumer = localeConsumer;
    }

    /**
     * Returns null when no language has been saved under this preference key.
     */
    public String getSavedLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(contextProvider.get()).getString("Locale.Helper.Selected.Language", null);
    }

    /**
     * False until updateLocales has stored a list, and false for a single language.
     */
    public boolean hasMultipleLocales() {
        return locales != null && locales.size() > 1 && isLocaleChangeAllowed();
    }

    public final boolean isLocaleChangeAllowed() {
        TerminalConfig3 config = configProvider.get();
        return config.enableOffline && config.languageOverride == null;
    }

    public boolean updateLocales(List<Language> locales) {
        ObservableStream<Language> languages = RxPlugins.stream(locales);
        // Counts the languages that pass LocaleFilter; the filtered items themselves are not kept.
        long count = ((List) ((ReferencePipeline) languages.filter(new LocaleFilter(this))).collect(CollectorFactory.toList())).size();
        // When no language passes, the previously stored list stays unchanged.
        if (count == 0) {
            return false;
        } else {
            // Checks the size of the full input list, not the filtered count. With input [en] and
            // switching allowed, en is sent to the consumer.
            if (isLocaleChangeAllowed() && locales.size() == 1) {
                localeConsumer.accept(locales.get(0));
            }
            this.locales =  new ArrayList<>(locales);
            return true;
        }
    }
}
