package ixrarex.payment;

import java.util.Locale;

/**
 * Gives the SDK the locale of the language in SdkLocale.state; with none set, the device's.
 */
public class LocaleProvider {

    public Locale getLocale() {
        LocaleState state = SdkLocale.state;
        synchronized (state) {
            return state.language == null ? Locale.getDefault() : new Locale(state.language);
        }
    }
}
