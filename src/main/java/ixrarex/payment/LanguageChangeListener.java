/*
 * Updates the language picker whenever a card is selected. The title shows the chosen language,
 * the confirm button is relabelled in that language, and its click listener is rebound to the new
 * position, so confirming acts on the card currently shown.
 */
package ixrarex.payment;

import android.content.res.Configuration;
import android.widget.Button;

import com.ramotion.expandingcollection.ECPagerView;

import java.util.Locale;

import ru.fenvavo.basempos.language.ActivityChangeLanguage;
import ru.fenvavo.softpos.alfaru.R;

public final class LanguageChangeListener implements ECPagerView.OnCardSelectedListener {
    public final ActivityChangeLanguage activity;

    public LanguageChangeListener(ActivityChangeLanguage activityChangeLanguage) {
        this.activity = activityChangeLanguage;
    }

    @Override
    public final void cardSelected(int position, int oldPosition, int totalElements) {
        ActivityChangeLanguage activityChangeLanguage = this.activity;
        activityChangeLanguage.titleView.setText(((LanguageItem) activityChangeLanguage.languageItems.get(position)).title);
        LanguageItem item = (LanguageItem) activityChangeLanguage.languageItems.get(position);
        Button button = activityChangeLanguage.confirmButton;
        Object[] objArr = new Object[2];
        // Copying the configuration leaves the activity's own locale unchanged; only the temporary
        // context built below uses the selected locale, so language_button resolves in the
        // language being offered.
        Configuration configuration = new Configuration(activityChangeLanguage.getResources().getConfiguration());
        configuration.setLocale(new Locale(item.language.locale.code));
        objArr[0] = activityChangeLanguage.createConfigurationContext(configuration).getResources().getString(R.string.language_button);
        objArr[1] = item.title;
        // With label L and title T the button reads "L T".
        button.setText(String.format("%s %s", objArr));
        activityChangeLanguage.confirmButton.setOnClickListener(new LanguageConfirmListener(activityChangeLanguage, position));
    }
}
