package ixrarex.payment;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the SDK's parts that its language has changed (AppBase.setLocale). A null locale means the
 * one that the settings' LocaleProvider now gives.
 */
public final class LocaleNotifier {

    /** Notified with the new locale; parts that show text add themselves. */
    public static final CopyOnWriteArrayList<Consumer2<Locale>> listeners = new CopyOnWriteArrayList<>();

    public static void notifyChanged(Locale locale) {
        Locale current = locale != null ? locale : ClientSettings.getInstance().localeProvider.getLocale();
        Log2.debug("SDK language is now %s", current);
        for (Consumer2<Locale> listener : listeners) {
            listener.accept(current);
        }
    }
}
