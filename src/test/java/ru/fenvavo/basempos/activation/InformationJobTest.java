package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import ixrarex.payment.AppBase;
import ixrarex.payment.WebViewFragment;
import java.time.Duration;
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

    private final ProcessingServer server = new ProcessingServer("9001234567:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void theBankInformationLinkOpensItsPage() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        AppBase.instance.getAppConfig().showInformation = true;
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        idle();
        screen.findViewById(R.id.action_information).performClick();
        idle();
        screen.findViewById(R.id.bank_information_link).performClick();
        idle();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(screen.getFragmentContainerId());
        assertEquals(WebViewFragment.class, page.getClass());
        assertEquals(screen.getString(R.string.bank_information_link_url), page.getArguments().getString("DestinationUrl"));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
