package ixrarex.payment;

/**
 * Passes the languages that the app's config offers.
 */
public final class LocaleFilter implements ValuePredicate<Language> {
    public final LocaleManager manager;

    public LocaleFilter(LocaleManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean test(Language language) {
        return manager.configProvider.get().languages.contains(language);
    }
}
