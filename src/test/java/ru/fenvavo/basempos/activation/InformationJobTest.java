/*
 * Drives the activation screen under Robolectric against a local ProcessingServer. Each test
 * starts the server, takes the hand-over intent for a known terminal, switches on the config's
 * information menu, builds ActivationActivity, then clicks from the information action to the bank
 * link. The first test checks that the fragment container then holds a WebViewFragment carrying
 * the link's URL. The second goes back, compares the toolbar's texts with those taken before, and
 * checks that the call button starts a tel: intent.
 */
package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import ixrarex.payment.AppBase;
import ixrarex.payment.WebViewFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J38: the toolbar's information menu lists the help links, and a link opens its page. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobTest {

    /**
     * JUnit makes a fresh instance for each test method, so each test starts and forgets a server
     * of its own.
     */
    private final ProcessingServer server = new ProcessingServer("9001234567:1111");

    /**
     * Runs after every test, a failing one included, so the server started inside the test is
     * always handed back to ExternalApiJobTest.
     */
    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void theBankInformationLinkOpensItsPage() throws Exception {
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        // Switched on after the hand-over and before the activity is built, so the screen that
        // setup() produces has the information action clicked below.
        AppBase.instance.getAppConfig().showInformation = true;
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        ExternalApiJobTest.idle(20);
        screen.findViewById(R.id.action_information).performClick();
        ExternalApiJobTest.idle(20);
        screen.findViewById(R.id.bank_information_link).performClick();
        ExternalApiJobTest.idle(20);
        // The page is looked up in the activity's own fragment container, the place it took over,
        // rather than by a fixed fragment id.
        Fragment page = screen.getSupportFragmentManager().findFragmentById(screen.getFragmentContainerId());
        assertEquals(WebViewFragment.class, page.getClass());
        // The page's address reaches the fragment through its arguments bundle under the key
        // DestinationUrl, and must equal the link's URL resource.
        assertEquals(screen.getString(R.string.bank_information_link_url), page.getArguments().getString("DestinationUrl"));
    }

    /** Back from a link's page leaves the activation toolbar as it was; its Call dials the centre's number. */
    @Test
    public void backFromAPageKeepsTheToolbarWhoseCallDials() throws Exception {
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        AppBase.instance.getAppConfig().showInformation = true;
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        ExternalApiJobTest.idle(20);
        // Taken before the information page opens, so the toolbar after going back can be compared
        // with it as one string.
        String toolbar = ExternalApiJobTest.texts(screen.findViewById(R.id.toolbar));
        screen.findViewById(R.id.action_information).performClick();
        ExternalApiJobTest.idle(20);
        screen.findViewById(R.id.bank_information_link).performClick();
        ExternalApiJobTest.idle(20);
        // Back pops the link's page; the idle after it lets the toolbar settle before it is read
        // again.
        screen.onBackPressed();
        ExternalApiJobTest.idle(20);
        assertEquals(toolbar, ExternalApiJobTest.texts(screen.findViewById(R.id.toolbar)));
        screen.findViewById(R.id.action_call).performClick();
        ExternalApiJobTest.idle(8);
        // Both phone permissions are granted after the call dialog is open and before its call
        // button is clicked, so that click runs with them held.
        shadowOf(screen.getApplication()).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
        screen.findViewById(R.id.callButton).performClick();
        // The started intent's data must be tel: followed by an optional plus and then only digits
        // and dashes; tel:+7-495-123 passes, while one with a space would not.
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().matches("tel:\\+?[0-9-]+"));
    }
}
