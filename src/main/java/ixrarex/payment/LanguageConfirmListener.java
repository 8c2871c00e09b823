package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.language.ActivityChangeLanguage;

/**
 * The language screen's confirm button: applies the language of the card at the given position
 * and closes the screen.
 */
public final class LanguageConfirmListener implements View.OnClickListener {
    public final ActivityChangeLanguage activity;
    public final int position;

    public LanguageConfirmListener(ActivityChangeLanguage activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LanguageItem item = (LanguageItem) activity.languageItems.get(position);
        activity.getSessionApp().setLocale(item.language.locale);
        activity.finish();
    }
}
