/*
 * Drives two language paths under Robolectric. The first is the Settings button for changing the
 * language, after a known-terminal start with offline mode on. The second is the language screen
 * built directly from an intent holding a list of offered items. That test swipes the pager to the
 * second card, confirms it, and reads the choice back from default shared preferences. The
 * after-hook releases the application state that the shared helper built.
 */
package ru.fenvavo.basempos.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import ixrarex.payment.AppBase;
import ixrarex.payment.LanguageItem;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;

/** The language screen: the offered languages the app knows become cards, and the card confirmed becomes the app's language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    @After
    public void forgetTheApplication() {
        ExternalApiJobTest.forget();
    }

    /** The app hands the build's languages (RU, EN) on at its start: offline mode lets Settings offer the change. */
    @Test
    public void settingsOfferTheBuildsLanguages() throws Exception {
        SplashStartTest.handOverOnKnownTerminal();
        // Set before Settings is built, because the button's visibility is checked right after
        // setup with no idle in between.
        AppBase.instance.getAppConfig().enableOffline = true;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_change_language_button).getVisibility());
    }

    @Test
    public void theSwipedToLanguageIsConfirmed() {
        ArrayList<LanguageItem> offered = new ArrayList<>();
        // The screen keeps two of these three codes, as asserted below. Page index 1 then shows
        // "en", whose upper-cased title EN is checked after the swipe.
        for (String code : new String[] {"ru", "xx", "en"}) {
            LanguageItem item = new LanguageItem();
            item.code = code;
            item.title = code.toUpperCase();
            offered.add(item);
        }
        ActivityChangeLanguage screen = Robolectric.buildActivity(ActivityChangeLanguage.class,
                new Intent().putExtra("Languages", offered)).setup().get();
        assertEquals(2, screen.languageItems.size());
        ((ViewPager) ((ViewGroup) screen.findViewById(R.id.ec_pager_element)).getChildAt(0)).setCurrentItem(1);
        // Runs the queued main-looper work so that the page change has updated the title view
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EN", screen.titleView.getText().toString());
        screen.confirmButton.performClick();
        // The confirmed code is read back from the locale helper's key in default shared
        // preferences.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(screen).getString("Locale.Helper.Selected.Language", null));
        assertTrue(screen.isFinishing());
    }
}
